package pairs;

import android.view.WindowInsetsAnimation;

/**
 * Renamed spelling of androidx.core's WindowInsetsAnimationCompat.BoundsCompat (an R8-merged pair,
 * made with the kind of its merged class): first is the lower bound, second the upper, both Insets.
 */
public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(int kind, Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public ValuePair(WindowInsetsAnimation.Bounds bounds) {
        this(5, geometry.InsetValues.of(bounds.getLowerBound().left, bounds.getLowerBound().top,
                bounds.getLowerBound().right, bounds.getLowerBound().bottom),
                geometry.InsetValues.of(bounds.getUpperBound().left, bounds.getUpperBound().top,
                        bounds.getUpperBound().right, bounds.getUpperBound().bottom));
    }
}
