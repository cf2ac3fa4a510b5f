package k1;

/** Stand-in for androidx.compose.ui.graphics.SolidColor: a is the packed colour. */
public class m0_2 {
    public final long a;

    public m0_2(long color) {
        this.a = color;
    }
}
