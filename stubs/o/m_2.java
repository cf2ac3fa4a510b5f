package o;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the foundation statics R8 merged here: Canvas, background, border, clickable,
 * rememberScrollState and verticalScroll.
 */
public final class m_2 {
    private m_2() {
    }

    /** Canvas(modifier, onDraw): a node; nothing is drawn here, so onDraw is not called. */
    public static void a(d1.p_2 modifier, Function1 onDraw, n0.e0_2 composer, int changed) {
        composer.leaf(h1.g_2.c(modifier, onDraw), null);
    }

    /** background(color, shape). */
    public static d1.p_2 c(d1.p_2 modifier, long color, k1.g0_2 shape) {
        // color and shape are dropped; the element carries only its name.
        return modifier.d(new d1.p_2.Element("background"));
    }

    /** border(width, color, shape). */
    public static d1.p_2 d(float width, long color, d1.p_2 modifier, k1.g0_2 shape) {
        return modifier.d(new d1.p_2.Element("border"));
    }

    /**
     * clickable(enabled, onClickLabel, onClick)$default: the node becomes a control that runs
     * onClick, labelled onClickLabel or else by the text it carries.
     */
    public static d1.p_2 f(d1.p_2 modifier, boolean enabled, String onClickLabel, Function0 onClick, int defaults) {
        boolean on = (defaults & 1) != 0 || enabled;
        String label = (defaults & 2) != 0 ? null : onClickLabel;
        return modifier.d(new d1.p_2.Action(label, onClick, on, null));
    }

    /** rememberScrollState(0). */
    public static l1_2 j(n0.e0_2 composer) {
        // This is a plain remember; rememberScrollState uses rememberSaveable, so its position
        // survives recreation.
        Object state = composer.P();
        if (state == n0.j_2.a) {
            state = new l1_2(0);
            composer.j0(state);
        }
        return (l1_2) state;
    }

    /** verticalScroll(state). */
    public static d1.p_2 l(d1.p_2 modifier, l1_2 state) {
        return modifier.d(new d1.p_2.Element("verticalScroll"));
    }
}
