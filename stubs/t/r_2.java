package t;

/**
 * Stand-in for androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl: a is the density,
 * b the constraints, a() the maxHeight in dp.
 */
public class r_2 {
    public final a3.c_2 a;
    public final long b;

    public r_2(a3.c_2 density, long constraints) {
        this.a = density;
        this.b = constraints;
    }

    /** maxHeight: the bounded max height in dp, else infinity. */
    public float a() {
        return a3.a_2.hasBoundedHeight(b) ? a.p0(a3.a_2.maxHeight(b)) : Float.POSITIVE_INFINITY;
    }
}
