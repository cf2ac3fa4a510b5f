package unit;

/** Renamed spelling of Constraints.Companion (a3.a_2): pack makes constraints, reportOversize rejects a size. */
public final class SizeLimits {
    private SizeLimits() {
    }

    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        // minWidth and minHeight are ignored here, unlike Compose's Constraints, which keeps its
        // minimums apart from its maximums.
        return a3.a_2.fixed(maxWidth, maxHeight);
    }

    public static void reportOversize(int size) {
        throw new IllegalArgumentException("Can't represent a size of " + size + " in Constraints");
    }
}
