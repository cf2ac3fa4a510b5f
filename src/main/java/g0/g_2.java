/*
 * Forwards scope, composer and change flags unchanged to the wrapped content and returns Unit,
 * discarding the content's own result; kind is stored but invoke never reads it.
 */
package g0;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The app's composable lambda of this group (kind 3): the BoxWithConstraints content of a mixer
 * section, which composes the section's content in the box's scope.
 */
public final class g_2 implements Function3 {
    public final int kind;
    public final Function3 content;

    public g_2(int kind, Function3 content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        this.content.invoke(scope, composer, changed);
        return Unit.INSTANCE;
    }
}
