package s2;

/** Stand-in for androidx.compose.ui.text.font.FontWeight: f Normal, g Medium, h SemiBold, i Bold. */
public class k_2 {
    public static final k_2 f = new k_2(400);
    public static final k_2 g = new k_2(500);
    public static final k_2 h = new k_2(600);
    public static final k_2 i = new k_2(700);

    public final int weight;

    /**
     * Takes any weight, while FontWeight itself throws unless the weight lies in 1..1000.
     */
    public k_2(int weight) {
        this.weight = weight;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof k_2 && ((k_2) o).weight == weight;
    }

    @Override
    public int hashCode() {
        return weight;
    }
}
