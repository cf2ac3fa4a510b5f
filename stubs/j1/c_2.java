package j1;

/** Stand-in for androidx.compose.ui.geometry.Rect: a left, b_3 top, c right, d bottom. */
public class c_2 {
    public final float a;
    public final float b_3;
    public final float c;
    public final float d;

    public c_2(float left, float top, float right, float bottom) {
        this.a = left;
        this.b_3 = top;
        this.c = right;
        this.d = bottom;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof c_2)) {
            return false;
        }
        c_2 r = (c_2) o;
        // NaN edges never match here, unlike Rect's data-class equals.
        return r.a == a && r.b_3 == b_3 && r.c == c && r.d == d;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(a, b_3, c, d);
    }
}
