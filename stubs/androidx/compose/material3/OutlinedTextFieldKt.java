package androidx.compose.material3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for androidx.compose.material3.OutlinedTextFieldKt: OutlinedTextField is a control
 * labelled by its label's text that takes typed text through onValueChange and shows value.
 */
public final class OutlinedTextFieldKt {
    private OutlinedTextFieldKt() {
    }

    public static void OutlinedTextField(String value, Function1 onValueChange, d1.p_2 modifier, boolean readOnly, o2.m0_2 textStyle,
            Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon,
            boolean singleLine, int maxLines, int minLines, k1.g0_2 shape, k0.q1_2 colors, n0.e0_2 composer,
            int changed) {
        composer.b0(1290788476);
        composer.openRecord();
        if (label != null) {
            label.invoke(composer, 0);
        }
        // Read-only makes the control refuse typing; placeholder, icons, style, line limits, shape
        // and colors are ignored.
        composer.closeRecord((modifier == null ? d1.m_2.a : modifier)
                .d(new d1.p_2.Action(null, onValueChange, !readOnly, value)));
        composer.shown(value);
        composer.t();
    }
}
