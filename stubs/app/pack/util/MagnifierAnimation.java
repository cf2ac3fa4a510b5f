package app.pack.util;

/** Stand-in for foundation's magnifier animation constants (R8 placed them here). */
public final class MagnifierAnimation {
    /** Offset.VectorConverter. */
    public static final Object offsetConverter = new Object();
    /** Offset(0.01f, 0.01f), packed. */
    public static final long offsetThreshold = unit.FloatBits.pack(0.01F, 0.01F);
    /** spring(visibilityThreshold = offsetThreshold). */
    public static final m.t_2 springSpec = m.d_2.h(1.0F, 1500.0F, null, 3);

    private MagnifierAnimation() {
    }
}
