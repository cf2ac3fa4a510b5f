package fonts;

/** Renamed spelling of androidx.compose.ui.text.font.FontWeight (s2.k_2): STRONG is the title weight. */
public class FontWeights extends s2.k_2 {
    public static final FontWeights STRONG = new FontWeights(s2.k_2.h.weight);

    public FontWeights(int weight) {
        super(weight);
    }
}
