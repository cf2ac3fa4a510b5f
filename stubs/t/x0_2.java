package t;

/** Stand-in for androidx.compose.foundation.layout.RowScopeInstance: a is the scope, a(w) is weight(w). */
public class x0_2 {
    public static final x0_2 a = new x0_2();

    protected x0_2() {
    }

    /** Modifier.weight(weight, fill = true). */
    public static d1.p_2 a(float weight) {
        if (!(weight > 0.0)) {
            u.a_2.a("invalid weight " + weight + "; must be greater than zero");
        }
        // Returns the bare element, not chained after a receiver modifier as the real weight does.
        return new k0_2(weight, true);
    }
}
