/*
 * Holds no state: design is a pure static computation, and the abstract base has only an empty
 * constructor.
 */
package app.dsp;

/**
 * Base of the results of a MIDI input (AppliedValue, Learned, SentinelState): what
 * ParamController.onPressed and handleValue return to the parser. The same class holds the
 * engine's low-pass design.
 */
public abstract class BiquadDesigner {
    public BiquadDesigner() {
    }

    /**
     * Cookbook (RBJ) second-order low-pass at fc Hz for sample rate fs and quality q:
     * {b0, b1, b2, a1, a2} normalised by a0, in BiquadFilter's sign (y = b·x - a1·y1 - a2·y2).
     */
    public static float[] design(float fs, float fc, float q) {
        // Example: fs 44100 and fc 11025 give w0 = pi/2 and cos 0; with q 0.7071, alpha is about
        // 0.707, a0 about 1.707 and b1 about 0.586.
        double w0 = 2.0 * Math.PI * fc / fs;
        double cos = Math.cos(w0);
        double alpha = Math.sin(w0) / (2.0 * q);
        double a0 = 1.0 + alpha;
        double b1 = (1.0 - cos) / a0;
        // b0 and b2 are half of b1, which gives unity gain at 0 Hz: (b0 + b1 + b2) / (1 + a1 + a2)
        // = 2(1 - cos) / (2 - 2cos) = 1.
        return new float[]{(float) (b1 / 2), (float) b1, (float) (b1 / 2), (float) (-2.0 * cos / a0), (float) ((1.0 - alpha) / a0)};
    }
}
