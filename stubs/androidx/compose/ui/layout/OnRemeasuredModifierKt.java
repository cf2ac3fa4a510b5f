package androidx.compose.ui.layout;

import kotlin.jvm.functions.Function1;

/** Stand-in for androidx.compose.ui.layout.OnRemeasuredModifierKt: nothing is measured here, so it never fires. */
public final class OnRemeasuredModifierKt {
    private OnRemeasuredModifierKt() {
    }

    public static d1.p_2 onSizeChanged(d1.p_2 modifier, Function1 onSizeChanged) {
        return modifier.d(new d1.p_2.Element("onSizeChanged"));
    }
}
