package k0;

import kotlin.Unit;

/** The app's composable lambda of this group: an alert dialog's text slot, composing its content. */
public final class e_2 implements e6.e_2 {
    public final x0.e_2 content;

    public e_2(x0.e_2 content) {
        this.content = content;
    }

    @Override
    public final Object f(Object composer, Object changed) {
        this.content.f(composer, changed);
        return Unit.INSTANCE;
    }
}
