package g0;

import kotlin.Unit;

/**
 * The app's composable lambda of this group (kind 3): the BoxWithConstraints content of a mixer
 * section, which composes the section's content in the box's scope.
 */
public final class g_2 implements e6.f_2 {
    public final int kind;
    public final e6.f_2 content;

    public g_2(int kind, e6.f_2 content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object e(Object scope, Object composer, Object changed) {
        this.content.e(scope, composer, changed);
        return Unit.INSTANCE;
    }
}
