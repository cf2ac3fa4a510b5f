package app.audio;

/**
 * The fields are final, but the samples array is kept as passed, so its contents can still change.
 */
public final class SampleBlock {
    public final short[] samples;
    public final int offset;
    public final long timestamp;
    public final short[] pcm;
    public final int frameCount;

    public SampleBlock(short[] samples, int offset, long timestamp) {
        this.samples = samples; this.offset = offset; this.timestamp = timestamp;
        this.pcm = samples; this.frameCount = offset;
    }
}
