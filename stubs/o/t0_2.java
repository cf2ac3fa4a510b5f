package o;

/** Stand-in for the foundation node with a frame loop: B invalidates it, w is what each frame updates. */
public class t0_2 extends modifier.ModifierNode {
    public Invalidation B;
    public f1_2 w;

    public t0_2() {
    }

    /** What B is: w() asks for another pass. */
    public interface Invalidation {
        void w();
    }
}
