package a3;

/** Stand-in for androidx.compose.ui.unit.Density: c() is the density, w/p0/t0 convert dp and px. */
public interface c_2 {
    /** getDensity(). */
    float c();

    /** Dp.toPx(). */
    default float w(float dp) {
        return dp * c();
    }

    /** Int.toDp(). */
    default float p0(int px) {
        return px / c();
    }

    /** Float.toDp(). */
    default float t0(float px) {
        return px / c();
    }
}
