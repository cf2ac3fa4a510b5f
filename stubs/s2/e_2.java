package s2;

/** Stand-in for androidx.compose.ui.text.font.FontFamily.Resolver: b resolves a typeface. */
public interface e_2 {
    n0.h2_2 b(Object fontFamily, k_2 fontWeight, int fontStyle, int fontSynthesis);
}
