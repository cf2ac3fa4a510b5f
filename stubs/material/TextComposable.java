package material;

/** Renamed spelling of material3 TextKt (k0.v1_2): text is Text; material.TextKt is this class under another name. */
public class TextComposable {
    protected TextComposable() {
    }

    public static void text(String text, d1.p_2 modifier, long color, long fontSize, s2.k_2 fontWeight,
            long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            o2.m0_2 style, runtime.ComposeContext composer, int changed, int changed1, int defaults) {
        k0.v1_2.b(text, modifier, color, fontSize, fontWeight, letterSpacing, lineHeight, overflow, softWrap,
                maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
