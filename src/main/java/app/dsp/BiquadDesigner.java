package app.dsp;

/**
 * Holds the engine's low-pass design. (The class's other half, the MIDI result base, is issue 8's.)
 */
public abstract class BiquadDesigner {
    /**
     * Cookbook (RBJ) second-order low-pass at fc Hz for sample rate fs and quality q:
     * {b0, b1, b2, a1, a2} normalised by a0, in BiquadFilter's sign (y = b·x - a1·y1 - a2·y2).
     */
    public static float[] design(float fs, float fc, float q) {
        double w0 = 2.0 * Math.PI * fc / fs;
        double cos = Math.cos(w0);
        double alpha = Math.sin(w0) / (2.0 * q);
        double a0 = 1.0 + alpha;
        double b1 = (1.0 - cos) / a0;
        return new float[]{(float) (b1 / 2), (float) b1, (float) (b1 / 2), (float) (-2.0 * cos / a0), (float) ((1.0 - alpha) / a0)};
    }
}
