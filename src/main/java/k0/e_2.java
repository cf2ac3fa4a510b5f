/*
 * Forwards the composer and change flags to the wrapped content and returns Unit, discarding the
 * content's own result.
 */
package k0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The app's composable lambda of this group: an alert dialog's text slot, composing its content. */
public final class e_2 implements Function2 {
    public final x0.e_2 content;

    public e_2(x0.e_2 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        this.content.invoke(composer, changed);
        return Unit.INSTANCE;
    }
}
