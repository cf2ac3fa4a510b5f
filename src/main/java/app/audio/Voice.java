/*
 * Mutable fields track where a voice is in its sample and its envelope; only active is volatile.
 */
package app.audio;

/**
 * One sounding sample: pcm is interleaved stereo 16-bit, frames its length in frames, rate the
 * playback step (1.0 plays at the recorded pitch) and gain its level. The view model builds one per
 * note; the mixer keeps a fixed pool of them and copies a started note into a free one.
 */
public final class Voice {
    public short[] pcm;
    public int frames;
    public double rate;
    public float gain;
    public volatile boolean active;
    public int note;
    /**
     * A fractional frame index into pcm: the left sample of frame n is pcm[2n] and the right is
     * pcm[2n+1].
     */
    public double position;
    /** Release envelope: 1 while held, falling after note-off. */
    public float level = 1f;
    public boolean releasing;
    /** Note-off arrived while the sustain pedal was down: released when the pedal goes up. */
    public boolean held;
    /**
     * A start-order stamp: a smaller value means the voice started earlier.
     */
    public long started;

    public Voice(short[] pcm, int frames, double rate, float gain) {
        this.pcm = pcm;
        this.frames = frames;
        this.rate = rate;
        this.gain = gain;
    }
}
