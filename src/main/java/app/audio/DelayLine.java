/*
 * process first glides each band's level a step toward its target. It recomputes all eight biquads
 * through band only when a level moved or cleared is set. Then it runs every frame through the
 * four bands in series for each channel. levels, targets and the filter histories persist across
 * buffers, while enabled is volatile so another thread can switch the EQ.
 */
package app.audio;

/**
 * The four-band EQ (the engine calls it delayLine): a low shelf, a mid peak, a high shelf and a
 * presence peak, +-12 dB each, one biquad per band and channel. levels are the gains in dB now
 * applied; they glide toward targets by at most 1 dB a buffer. cleared asks for the coefficients to
 * be computed again (after prewarm zeroes the levels).
 */
public final class DelayLine {
    /** Band centre or corner frequencies in Hz: low, mid, high, presence. */
    public static final float[] FREQUENCIES = {120f, 800f, 8000f, 3000f};

    public final BiquadFilter[] leftStages = new BiquadFilter[4];
    public final BiquadFilter[] rightStages = new BiquadFilter[4];
    public final float[] levels = new float[4];
    public final float[] targets = new float[4];
    /**
     * Starts true so the first enabled buffer computes coefficients even when every target already
     * equals its level.
     */
    public boolean cleared = true;
    public volatile boolean enabled;

    public DelayLine() {
        for (int i = 0; i < 4; i++) {
            leftStages[i] = new BiquadFilter();
            rightStages[i] = new BiquadFilter();
        }
    }

    /** Filters 256 frames in place; left untouched while the EQ is off. */
    public void process(float[] left, float[] right) {
        if (!enabled) return;
        boolean changed = cleared;
        for (int b = 0; b < 4; b++) {
            float gap = targets[b] - levels[b];
            // For example, a 6 dB target from 0 passes 1, 2 and so on, reaching 6 over six
            // buffers. A 0.5 dB gap is closed in one buffer.
            if (Math.abs(gap) > 1e-3f) {
                levels[b] += Math.max(-1f, Math.min(1f, gap));
                changed = true;
            }
        }
        // When any band has moved, all four bands are recomputed, not only the one that changed.
        if (changed) {
            for (int b = 0; b < 4; b++) {
                float[] c = band(b, 44100f, levels[b]);
                leftStages[b].setCoefficients(c[0], c[1], c[2], c[3], c[4]);
                rightStages[b].setCoefficients(c[0], c[1], c[2], c[3], c[4]);
            }
            cleared = false;
        }
        // Four stages run in series per channel, low shelf first and presence last.
        for (int i = 0; i < 256; i++) {
            float l = left[i], r = right[i];
            for (int b = 0; b < 4; b++) {
                l = leftStages[b].process(l);
                r = rightStages[b].process(r);
            }
            left[i] = l;
            right[i] = r;
        }
    }

    /** Cookbook (RBJ) shelf or peak coefficients {b0, b1, b2, a1, a2}, normalised by a0. */
    static float[] band(int b, float fs, float db) {
        // Amplitude A = 10^(dB/40). At 0 dB, A = 1 and both shapes reduce to unity gain; at 12 dB,
        // A is about 1.995.
        double a = Math.pow(10.0, db / 40.0);
        double w0 = 2.0 * Math.PI * FREQUENCIES[b] / fs;
        double cos = Math.cos(w0), sin = Math.sin(w0);
        double b0, b1, b2, a0, a1, a2;
        if (b == 0 || b == 2) {
            // A shelf slope of 1 reduces the shelf alpha to sin(w0)/2·√2.
            double alpha = sin / 2.0 * Math.sqrt(2.0);
            double sq = 2.0 * Math.sqrt(a) * alpha;
            // The sign turns the low-shelf formula into the high-shelf one, so index 0 shapes the
            // lows and index 2 the highs.
            double sign = b == 0 ? 1.0 : -1.0;
            b0 = a * ((a + 1) - sign * (a - 1) * cos + sq);
            b1 = sign * 2 * a * ((a - 1) - sign * (a + 1) * cos);
            b2 = a * ((a + 1) - sign * (a - 1) * cos - sq);
            a0 = (a + 1) + sign * (a - 1) * cos + sq;
            a1 = -sign * 2 * ((a - 1) + sign * (a + 1) * cos);
            a2 = (a + 1) + sign * (a - 1) * cos - sq;
        } else {
            // Q is 0.8 for the mid band and 1.0 for the presence band.
            double alpha = sin / (2.0 * (b == 1 ? 0.8 : 1.0));
            b0 = 1 + alpha * a;
            b1 = -2 * cos;
            b2 = 1 - alpha * a;
            a0 = 1 + alpha / a;
            a1 = -2 * cos;
            a2 = 1 - alpha / a;
        }
        return new float[]{(float) (b0 / a0), (float) (b1 / a0), (float) (b2 / a0), (float) (a1 / a0), (float) (a2 / a0)};
    }
}
