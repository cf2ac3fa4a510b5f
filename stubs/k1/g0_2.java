package k1;

/** Stand-in for androidx.compose.ui.graphics.Shape: a(size, layoutDirection, density) is createOutline. */
public interface g0_2 {
    /** The outline of a shape of the given packed size: its bounds, for the shapes used here. */
    default Object a(long size, Object layoutDirection, a3.c_2 density) {
        // Compose's Shape has no default createOutline, so each shape gives its own outline; here
        // every shape falls back to this rectangle from the origin to the packed width and height.
        return new j1.c_2(0.0F, 0.0F, unit.FloatBits.high(size), unit.FloatBits.low(size));
    }
}
