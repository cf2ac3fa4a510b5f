/*
 * Holds every effect setting together in final fields, so the render thread receives them as one
 * event.
 */
package app.audio;

/** The patch's effect settings as onState queues them for the render thread. */
public final class PassState extends RenderEvent {
    public final boolean grandOn;
    public final float grandVolume;
    public final boolean eqOn;
    /** Band gains in dB: low, mid, high, presence. */
    public final float[] eqDb;
    public final boolean filterOn;
    public final float cutoffHz;
    public final float resonance;
    public final boolean reverbOn;
    public final float reverbAmount;
    public final float master;

    public PassState(boolean grandOn, float grandVolume, boolean eqOn, float[] eqDb, boolean filterOn, float cutoffHz,
            float resonance, boolean reverbOn, float reverbAmount, float master) {
        this.grandOn = grandOn;
        this.grandVolume = grandVolume;
        this.eqOn = eqOn;
        this.eqDb = eqDb;
        this.filterOn = filterOn;
        this.cutoffHz = cutoffHz;
        this.resonance = resonance;
        this.reverbOn = reverbOn;
        this.reverbAmount = reverbAmount;
        this.master = master;
    }
}
