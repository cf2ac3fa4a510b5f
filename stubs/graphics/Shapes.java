package graphics;

/** Renamed spelling of RectangleShapeKt (k1.x_2.b): RECTANGLE is RectangleShape. */
public final class Shapes {
    public static final k1.g0_2 RECTANGLE = k1.x_2.b;

    private Shapes() {
    }
}
