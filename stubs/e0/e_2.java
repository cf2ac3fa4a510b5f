package e0;

/** Stand-in for the foundation internal whose Z(coordinates) is the position of a layout in the window. */
public class e_2 {
    public e_2() {
    }

    public long Z(b2.u_2 coordinates) {
        return coordinates.positionInWindow();
    }
}
