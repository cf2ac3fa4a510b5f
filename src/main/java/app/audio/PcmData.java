package app.audio;

/**
 * The sample array is stored as passed, not copied.
 */
public final class PcmData {
    public final int sampleRate;
    public final short[] samples;

    public PcmData(int i, short[] sArr) {
        this.sampleRate = i;
        this.samples = sArr;
    }
}
