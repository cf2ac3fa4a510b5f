package o;

/** Stand-in for the foundation internal a frame loop updates: d() updates it for the frame. */
public interface f1_2 {
    void d();
}
