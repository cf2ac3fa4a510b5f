/*
 * Pairs a frame count with 16-bit samples; the array is stored uncopied.
 */
package app.audio;

public final class PcmData {
    public final int frameCount;
    public final short[] samples;

    public PcmData(int frameCount, short[] samples) {
        this.frameCount = frameCount;
        this.samples = samples;
    }
}
