package o;

/** Stand-in for androidx.compose.foundation.BackgroundNode: s its shape, x the outline made last. */
public class n_2 extends modifier.ModifierNode {
    public k1.g0_2 s;
    public Object x;

    public n_2(k1.g0_2 shape) {
        this.s = shape;
    }
}
