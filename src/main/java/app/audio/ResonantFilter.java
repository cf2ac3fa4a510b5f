/*
 * Filters stereo audio through two cascaded biquad stages per channel. The first stage's Q rises
 * with resonance, and the second stays at a Q of 0.707. Both cutoff and resonance glide toward
 * their target values. process covers 256 frames in 64-frame blocks, updating parameters and
 * redesigning coefficients at most once per block, and does nothing while running is false. The
 * four band fields are aliases of the stage filters, not extra filters.
 */
package app.audio;

import app.dsp.BiquadDesigner;

public final class ResonantFilter {
    public final BiquadFilter leftStage1 = new BiquadFilter();
    public final BiquadFilter leftStage2 = new BiquadFilter();
    public final BiquadFilter rightStage1 = new BiquadFilter();
    public final BiquadFilter rightStage2 = new BiquadFilter();
    public final BiquadFilter firstBand = leftStage1;
    public final BiquadFilter secondBand = leftStage2;
    public final BiquadFilter thirdBand = rightStage1;
    public final BiquadFilter fourthBand = rightStage2;
    public float targetCutoff = 18000.0f;
    public float cutoff = 18000.0f;
    public float targetResonance = 0.15f;
    public float resonance = 0.15f;
    /**
     * Starts true, so the first block designs coefficients before any sample is filtered.
     */
    public boolean coefficientsDirty = true;

    public volatile boolean running;

    public final void process(float[] left, float[] right) {
        if (!running) return;
        int offset = 0;
        // Both arrays must hold at least 256 samples; there is no check on their length.
        while (offset < 256) {
            int block = Math.min(64, 256 - offset);
            // Glide cutoff and resonance toward their targets once per block.
            float excessRatio = targetCutoff / cutoff;
            if (Math.abs(excessRatio - 1.0f) > 0.0005f) {
                // Each block covers a quarter of the remaining ratio on a log scale. For a target
                // of 9000 from 18000, the ratio is 0.5 and 0.5^0.25 ≈ 0.841, so cutoff becomes
                // about 15137.
                cutoff *= (float) Math.pow(excessRatio, 0.25f);
                coefficientsDirty = true;
            }
            float excessRes = targetResonance - resonance;
            if (Math.abs(excessRes) > 0.001f) {
                // Closes 20% of the gap per block; moving from 0.15 toward 0.65, the first step
                // adds 0.1.
                resonance += excessRes * 0.2f;
                coefficientsDirty = true;
            }
            if (coefficientsDirty) {
                float sampleRate = 44100;
                // Q runs linearly from 0.707 at resonance 0 to 6.007 at resonance 1. The right
                // channel reuses the left designs, so both channels always share identical
                // coefficients.
                float[] designL1 = BiquadDesigner.design(sampleRate, cutoff, 0.707f + resonance * 5.3f);
                float[] designL2 = BiquadDesigner.design(sampleRate, cutoff, 0.707f);
                leftStage1.setCoefficients(designL1[0], designL1[1], designL1[2], designL1[3], designL1[4]);
                rightStage1.setCoefficients(designL1[0], designL1[1], designL1[2], designL1[3], designL1[4]);
                leftStage2.setCoefficients(designL2[0], designL2[1], designL2[2], designL2[3], designL2[4]);
                rightStage2.setCoefficients(designL2[0], designL2[1], designL2[2], designL2[3], designL2[4]);
                coefficientsDirty = false;
            }
            for (int i = offset; i < offset + block; i++) {
                left[i] = leftStage2.process(leftStage1.process(left[i]));
                right[i] = rightStage2.process(rightStage1.process(right[i]));
            }
            offset += block;
        }
    }
}
