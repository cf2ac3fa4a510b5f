package k0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for the material3 statics R8 merged here: AlertDialog, Button and TextButton. A button
 * is a control that runs onClick, labelled by the text its content shows; a dialog composes its
 * title, text and buttons, and Back runs its onDismissRequest.
 */
public final class g1_2 {
    private g1_2() {
    }

    /** AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, ...). */
    public static void a(Function0 onDismissRequest, Function2 confirmButton, d1.p_2 modifier, Function2 dismissButton,
            Function2 title, Function2 text, k1.g0_2 shape, long containerColor, long iconContentColor,
            long titleContentColor, long textContentColor, float tonalElevation, Object properties,
            n0.e0_2 composer, int changed) {
        composer.b0(-2081346864);
        // properties is ignored here, while material3 reads dismissOnBackPress and
        // dismissOnClickOutside from it.
        composer.back(onDismissRequest);
        // Parts compose inline here, while material3 places them in a separate dialog window.
        for (Function2 part : new Function2[]{title, text, dismissButton, confirmButton}) {
            if (part != null) {
                part.invoke(composer, 0);
            }
        }
        composer.t();
    }

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, content). */
    public static void b(Function0 onClick, d1.p_2 modifier, boolean enabled, k1.g0_2 shape, n_2 colors,
            Object elevation, Object border, Function3 content, n0.e0_2 composer, int changed, int defaults) {
        // shape, colors, elevation and border are dropped, while material3 Button draws with them.
        button(onClick, modifier, (defaults & 4) != 0 || enabled, content, composer, 1547935361);
    }

    /** TextButton(onClick, modifier, enabled, shape, colors, contentPadding, content). */
    public static void c(Function0 onClick, d1.p_2 modifier, boolean enabled, k1.g0_2 shape, n_2 colors,
            Object contentPadding, Function3 content, n0.e0_2 composer, int changed, int defaults) {
        button(onClick, modifier, (defaults & 4) != 0 || enabled, content, composer, -1282541588);
    }

    private static void button(Function0 onClick, d1.p_2 modifier, boolean enabled, Function3 content,
            n0.e0_2 composer, int key) {
        composer.b0(key);
        composer.openRecord();
        content.invoke(t.x0_2.a, composer, 6);
        composer.closeRecord((modifier == null ? d1.m_2.a : modifier)
                .d(new d1.p_2.Action(null, onClick, enabled, null)));
        composer.t();
    }
}
