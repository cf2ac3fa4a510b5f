package p;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Stand-in for the holder of ContextMenuItem: a is the instance, j(...) composes an item. */
public final class b_2 {
    public static final b_2 a = new b_2();

    private b_2() {
    }

    /** ContextMenuItem(label, enabled, colors, leadingIcon, onClick): a control labelled label. */
    public void j(String label, Boolean enabled, c_2 colors, Function3 leadingIcon, Function0 onClick, n0.e0_2 composer,
            int changed) {
        composer.b0(-1227613823);
        composer.openRecord();
        if (leadingIcon != null) {
            // This passes colors itself; the real item passes the icon colour for enabled.
            leadingIcon.invoke(colors, composer, 0);
        }
        composer.leaf(d1.m_2.a, label);
        composer.closeRecord(new d1.p_2.Action(null, onClick, enabled, null));
        composer.t();
    }
}
