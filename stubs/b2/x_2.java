package b2;

import kotlin.jvm.functions.Function1;

/** Stand-in for OnRemeasuredModifierKt: m is onSizeChanged; nothing is measured here, so it never fires. */
public final class x_2 {
    private x_2() {
    }

    public static d1.p_2 m(d1.p_2 modifier, Function1 onSizeChanged) {
        return modifier.d(new d1.p_2.Element("onSizeChanged"));
    }
}
