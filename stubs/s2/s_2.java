package s2;

/** Stand-in for androidx.compose.ui.text.font.TypefaceResult.Immutable: d is the typeface. */
public class s_2 implements n0.h2_2 {
    public final Object d;

    public s_2(Object typeface) {
        this.d = typeface;
    }

    @Override
    public Object getValue() {
        return d;
    }
}
