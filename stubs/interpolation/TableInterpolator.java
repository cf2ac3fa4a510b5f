package interpolation;

import android.view.animation.Interpolator;

/**
 * Renamed spelling of androidx.interpolator's LookupTableInterpolator: linear steps between the
 * table's evenly spaced values. VALUES is FastOutSlowIn's table, the cubic Bezier (0.4, 0, 0.2, 1)
 * sampled at 201 points.
 */
public class TableInterpolator implements Interpolator {
    public static final float[] VALUES = bezierTable(0.4, 0.0, 0.2, 1.0, 201);

    private final float[] values;
    private final float stepSize;

    public TableInterpolator(float[] values) {
        this.values = values;
        this.stepSize = 1.0F / (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0F) {
            return 1.0F;
        }
        if (input <= 0.0F) {
            return 0.0F;
        }
        int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
        float weight = (input - position * stepSize) / stepSize;
        return values[position] + weight * (values[position + 1] - values[position]);
    }

    /** y at evenly spaced x of the curve from (0, 0) to (1, 1) with control points (x1, y1), (x2, y2). */
    private static float[] bezierTable(double x1, double y1, double x2, double y2, int count) {
        float[] table = new float[count];
        for (int i = 0; i < count; i++) {
            double x = (double) i / (count - 1);
            double lo = 0.0;
            double hi = 1.0;
            for (int k = 0; k < 50; k++) {
                double t = (lo + hi) / 2;
                if (bezier(t, x1, x2) < x) {
                    lo = t;
                } else {
                    hi = t;
                }
            }
            table[i] = (float) bezier((lo + hi) / 2, y1, y2);
        }
        return table;
    }

    private static double bezier(double t, double p1, double p2) {
        double u = 1 - t;
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
    }
}
