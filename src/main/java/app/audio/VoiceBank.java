/*
 * noteOn fills a voice slot, and noteOff and setSustain move voices into release. render mixes
 * every active voice by linear interpolation, applies the release curve, and retires voices that
 * reach their end or fade out. Voices stay in the array for the bank's whole life; only their
 * fields change.
 */
package app.audio;

/**
 * The mixer: a fixed pool of voices rendered on the render thread. A note that finds no free voice
 * takes the oldest one (stolenCount); a note without samples is dropped (droppedCount). Sustain,
 * bend and every change to the pool happen on the render thread, between buffers.
 */
public final class VoiceBank {
    public static final int MAX_VOICES = 64;
    /** Release falls by about 1/e every 50 ms (one step a frame at 44.1 kHz). */
    public static final float RELEASE = (float) Math.exp(-1.0 / (0.05 * 44100));

    public final Voice[] voices = new Voice[MAX_VOICES];
    public volatile long stolenCount;
    public volatile long droppedCount;
    public boolean sustain;
    /** Pitch-bend factor applied to every voice's rate. */
    public double bend = 1.0;
    /**
     * Increments on every noteOn that finds samples, so a higher started value always means a
     * later start.
     */
    public long starts;

    public VoiceBank() {
        for (int i = 0; i < MAX_VOICES; i++) voices[i] = new Voice(null, 0, 1.0, 0f);
    }

    public void noteOn(int note, short[] pcm, int frames, double rate, float gain) {
        // Fewer than two usable frames cannot be interpolated, because render also reads frame idx
        // + 1. frames is capped at the pcm length in frames.
        if (pcm == null || Math.min(frames, pcm.length / 2) < 2) {
            droppedCount++;
            return;
        }
        Voice voice = null;
        Voice oldest = voices[0];
        // The first inactive slot wins. oldest only matters when all 64 slots are active, because
        // only then has the loop visited every slot.
        for (Voice v : voices) {
            if (!v.active) {
                voice = v;
                break;
            }
            if (v.started < oldest.started) oldest = v;
        }
        if (voice == null) {
            voice = oldest;
            stolenCount++;
        }
        voice.pcm = pcm;
        voice.frames = Math.min(frames, pcm.length / 2);
        voice.rate = rate;
        voice.gain = gain;
        voice.note = note;
        voice.position = 0;
        voice.level = 1f;
        voice.releasing = false;
        voice.held = false;
        voice.started = ++starts;
        // active is set only after every other field has been filled.
        voice.active = true;
    }

    /** Releases the note's voices, or keeps them held while the pedal is down. */
    public void noteOff(int note) {
        for (Voice v : voices) {
            if (v.active && v.note == note && !v.releasing) {
                // With the pedal down the voice keeps sounding at full level, and
                // setSustain(false) later moves it into release.
                if (sustain) v.held = true;
                else v.releasing = true;
            }
        }
    }

    public void setSustain(boolean on) {
        sustain = on;
        if (on) return;
        for (Voice v : voices) {
            if (v.active && v.held) {
                v.held = false;
                v.releasing = true;
            }
        }
    }

    /** All notes off: every voice fades out, sustained or not. */
    public void releaseAll() {
        for (Voice v : voices) {
            if (v.active) {
                v.held = false;
                v.releasing = true;
            }
        }
    }

    /** Adds 256 frames of every active voice into left and right, scaled by gain[0]. */
    public void render(float[] left, float[] right, float[] gain) {
        float channel = gain[0];
        for (Voice v : voices) {
            if (!v.active) continue;
            short[] pcm = v.pcm;
            // Stopping at frames - 1 keeps pcm[at + 3] in range: idx is at most frames - 2, so at
            // + 3 is at most 2·frames - 1.
            int last = v.frames - 1;
            double step = v.rate * bend;
            double pos = v.position;
            float level = v.level;
            for (int i = 0; i < 256; i++) {
                // For example, pos 10.25 reads frames 10 and 11 and weights them 0.75 and 0.25.
                int idx = (int) pos;
                if (idx >= last) {
                    v.active = false;
                    break;
                }
                float frac = (float) (pos - idx);
                int at = idx * 2;
                float l = pcm[at] + (pcm[at + 2] - pcm[at]) * frac;
                float r = pcm[at + 1] + (pcm[at + 3] - pcm[at + 1]) * frac;
                // Dividing by 32768 maps 16-bit samples to about ±1 before the voice gain, level
                // and channel gain apply.
                float amp = v.gain * level * channel / 32768f;
                left[i] += l * amp;
                right[i] += r * amp;
                pos += step;
                if (v.releasing) {
                    level *= RELEASE;
                    // Starting from 1, the level drops below 1e-4 after about 9.2 time constants,
                    // roughly 460 ms.
                    if (level < 1e-4f) {
                        v.active = false;
                        break;
                    }
                }
            }
            v.position = pos;
            v.level = level;
        }
    }

    /**
     * The stolen and dropped counters keep their values across reset.
     */
    public void reset() {
        for (Voice v : voices) v.active = false;
        starts = 0;
        sustain = false;
        bend = 1.0;
    }
}
