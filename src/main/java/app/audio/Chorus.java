/*
 * process runs once per 256-frame buffer. Each frame is written into the pre-delay ring, read back
 * at a modulated fractional delay, damped, and passed through tank with the other channel's
 * previous output added. It is then low-passed into scratch. Only after all 256 frames is scratch
 * added to the input at the gliding level. Ring positions, comb and all-pass indices and filter
 * states persist between calls, so one instance serves one stream.
 */
package app.audio;

import app.dsp.BiquadDesigner;

import java.util.ArrayList;
import java.util.List;

/**
 * The reverb (the engine calls it chorus): per channel a slowly modulated pre-delay, a one-pole
 * damping of the tank input, four parallel feedback combs (lines), two series all-passes (taps)
 * and a low-pass on the wet signal. The channels feed each other a little through their last wet
 * sample. The wet signal is added to the dry one at currentMix, which glides toward mix.
 */
public final class Chorus {
    /**
     * Comb lengths are in frames; at 44.1 kHz, 1116 frames is about 25.3 ms.
     */
    public static final int[] COMBS = {1116, 1188, 1277, 1356};
    public static final int[] ALLPASSES = {556, 441};
    /** The right channel's delays are this many frames longer, so the two tails differ. */
    public static final int SPREAD = 23;
    /**
     * This is the ring length of the pre-delay. The longest read, 441 + 88 = 529 frames, fits
     * inside it.
     */
    public static final int PREDELAY = 1024;
    /**
     * The value is below 1, so each pass through a comb loses 16% and the tail decays.
     */
    public static final float COMB_FEEDBACK = 0.84f;
    public static final float ALLPASS_GAIN = 0.5f;
    public static final float DAMPING = 0.45f;
    public static final float CROSS = 0.15f;
    public static final float WET = 0.35f;

    public final List leftLines = new ArrayList();
    public final List rightLines = new ArrayList();
    public final List leftTaps = new ArrayList();
    public final List rightTaps = new ArrayList();
    public final int[] leftIndices = new int[COMBS.length];
    public final int[] rightIndices = new int[COMBS.length];
    public final int[] leftTapIndices = new int[ALLPASSES.length];
    public final int[] rightTapIndices = new int[ALLPASSES.length];
    public final float[] leftBuffer = new float[PREDELAY];
    public final float[] rightBuffer = new float[PREDELAY];
    /** The wet signal of one buffer, left in 0..255 and right in 256..511. */
    public final float[] scratch = new float[512];
    public int position;
    public float leftPhase;
    public float rightPhase;
    public float leftState;
    public float rightState;
    /** Each channel's tank output, smoothed: the tone of the tail. */
    public float leftFeedback;
    public float rightFeedback;
    /** Each channel's last wet sample, fed into the other channel's tank. */
    public float leftOut;
    public float rightOut;
    public final BiquadFilter leftFilter = new BiquadFilter();
    public final BiquadFilter rightFilter = new BiquadFilter();
    /**
     * mix is read once per buffer into target, so a change made during process takes effect from
     * the next buffer.
     */
    public volatile float mix;
    public float currentMix;

    public Chorus() {
        for (int d : COMBS) {
            leftLines.add(new float[d]);
            rightLines.add(new float[d + SPREAD]);
        }
        for (int d : ALLPASSES) {
            leftTaps.add(new float[d]);
            rightTaps.add(new float[d + SPREAD]);
        }
        float[] c = BiquadDesigner.design(44100f, 6000f, 0.707f);
        leftFilter.setCoefficients(c[0], c[1], c[2], c[3], c[4]);
        rightFilter.setCoefficients(c[0], c[1], c[2], c[3], c[4]);
    }

    /** Adds the reverb to 256 frames in place; does nothing while both mix and currentMix are 0. */
    public void process(float[] left, float[] right) {
        float target = mix;
        // With both values at 0, the buffers are left unchanged and no delay or tank state
        // advances. After mix drops to 0, the glide keeps running until currentMix snaps to 0.
        if (target == 0f && currentMix == 0f) return;
        // Each buffer closes 10% of the gap, so from 0 toward 1 the level goes 0.1, 0.19, 0.271
        // and so on.
        currentMix += (target - currentMix) * 0.1f;
        // Without this snap the glide would only approach 0, and the bypass above would never
        // trigger.
        if (Math.abs(target - currentMix) < 1e-4f) currentMix = target;
        // The pre-delay reads 10 ms behind, swinging +-2 ms at 0.5 Hz (the right channel a quarter
        // turn later).
        float step = (float) (2.0 * Math.PI * 0.5 / 44100.0);
        for (int i = 0; i < 256; i++) {
            leftBuffer[position] = left[i];
            rightBuffer[position] = right[i];
            // 441 frames is 10 ms and 88 frames is 2 ms at 44.1 kHz, so dl spans 353 to 529
            // frames.
            float dl = 441f + 88f * (float) Math.sin(leftPhase);
            float dr = 441f + 88f * (float) Math.sin(rightPhase + Math.PI / 2);
            float inL = read(leftBuffer, dl);
            float inR = read(rightBuffer, dr);
            leftPhase += step;
            rightPhase += step;
            if (leftPhase > 2 * Math.PI) leftPhase -= (float) (2 * Math.PI);
            if (rightPhase > 2 * Math.PI) rightPhase -= (float) (2 * Math.PI);
            position = (position + 1) % PREDELAY;
            leftState += (inL - leftState) * DAMPING;
            rightState += (inR - rightState) * DAMPING;
            // rightOut still holds the previous frame's value here, because it is updated two
            // lines below.
            float tankL = tank(leftLines, leftIndices, leftTaps, leftTapIndices, leftState + CROSS * rightOut, true);
            float tankR = tank(rightLines, rightIndices, rightTaps, rightTapIndices, rightState + CROSS * leftOut, false);
            leftOut = leftFilter.process(tankL);
            rightOut = rightFilter.process(tankR);
            scratch[i] = leftOut;
            scratch[256 + i] = rightOut;
        }
        // At full mix the wet signal enters at 0.35 of its level.
        float m = currentMix * WET;
        for (int i = 0; i < 256; i++) {
            left[i] += scratch[i] * m;
            right[i] += scratch[256 + i] * m;
        }
    }

    /**
     * Interpolates linearly between ring entries. For example, position 100 and delay 441.5 give
     * at = -341.5 + 1024 = 682.5, so the result averages entries 682 and 683.
     */
    private float read(float[] buffer, float delay) {
        float at = position - delay;
        if (at < 0) at += PREDELAY;
        if (at >= PREDELAY) at -= PREDELAY;
        int i = (int) at;
        float frac = at - i;
        return buffer[i] + (buffer[(i + 1) % PREDELAY] - buffer[i]) * frac;
    }

    private float tank(List lines, int[] indices, List taps, int[] tapIndices, float in, boolean isLeft) {
        float sum = 0f;
        for (int c = 0; c < indices.length; c++) {
            float[] line = (float[]) lines.get(c);
            int at = indices[c];
            float y = line[at];
            // Feedback comb: the sample leaving the line comes back scaled by 0.84 together with
            // the new input.
            line[at] = in + y * COMB_FEEDBACK;
            indices[c] = at + 1 == line.length ? 0 : at + 1;
            sum += y;
        }
        // Averages the four combs so their sum stays at the scale of a single comb.
        sum *= 0.25f;
        if (isLeft) {
            leftFeedback += (sum - leftFeedback) * 0.5f;
            sum = leftFeedback;
        } else {
            rightFeedback += (sum - rightFeedback) * 0.5f;
            sum = rightFeedback;
        }
        for (int a = 0; a < tapIndices.length; a++) {
            float[] tap = (float[]) taps.get(a);
            int at = tapIndices[a];
            float buffered = tap[at];
            // All-pass stage with gain 0.5. The output is the delayed value minus half the input,
            // and the value stored is the input plus half the output.
            float out = buffered - ALLPASS_GAIN * sum;
            tap[at] = sum + ALLPASS_GAIN * out;
            tapIndices[a] = at + 1 == tap.length ? 0 : at + 1;
            sum = out;
        }
        return sum;
    }
}
