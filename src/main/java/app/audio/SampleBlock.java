/*
 * Holds a short-sample array with its frame count and byte size in final fields; pcm and
 * frameCount alias samples and frames.
 */
package app.audio;

public final class SampleBlock {
    public final short[] samples;
    public final int frames;
    public final long sizeBytes;
    public final short[] pcm;
    public final int frameCount;

    public SampleBlock(short[] samples, int frames, long sizeBytes) {
        this.samples = samples; this.frames = frames; this.sizeBytes = sizeBytes;
        this.pcm = samples; this.frameCount = frames;
    }
}
