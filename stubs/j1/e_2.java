package j1;

/** Stand-in for androidx.compose.ui.geometry.Size (statics): b is getMinDimension. */
public final class e_2 {
    private e_2() {
    }

    public static float b(long size) {
        return Math.min(Math.abs(unit.FloatBits.high(size)), Math.abs(unit.FloatBits.low(size)));
    }
}
