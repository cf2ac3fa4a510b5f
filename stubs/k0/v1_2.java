package k0;

/** Stand-in for androidx.compose.material3.TextKt: b is Text(String), which records its text. */
public final class v1_2 {
    private v1_2() {
    }

    public static void b(String text, d1.p_2 modifier, long color, long fontSize, s2.k_2 fontWeight,
            long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            o2.m0_2 style, n0.e0_2 composer, int changed, int changed1, int defaults) {
        // Only the text and modifier are passed on here, while Compose's Text lays out and draws
        // with the colour, font size, weight, spacing, overflow, line limits and style.
        composer.leaf(modifier == null ? d1.m_2.a : modifier, text);
    }
}
