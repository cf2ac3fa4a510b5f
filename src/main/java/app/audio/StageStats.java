/*
 * An immutable record of engine figures. Three getters expose fields under the names the session
 * summary uses.
 */
package app.audio;

/**
 * One snapshot of the engine, as snapshot() takes it. The session summary reads it as maxVoices
 * (voices sounding), notes (the third value), underruns and load (percent of a buffer's time).
 */
public final class StageStats {
    public final boolean running;
    public final int activeVoices;
    public final long stolen;
    public final long dropped;
    public final int underruns;
    public final float peakLevel;
    public final int loadPercent;
    public final String errorMessage;

    public StageStats(boolean running, int activeVoices, long stolen, long dropped, int underruns, float peakLevel,
            int loadPercent, String errorMessage) {
        this.running = running;
        this.activeVoices = activeVoices;
        this.stolen = stolen;
        this.dropped = dropped;
        this.underruns = underruns;
        this.peakLevel = peakLevel;
        this.loadPercent = loadPercent;
        this.errorMessage = errorMessage;
    }

    public int getMaxVoices() {
        return activeVoices;
    }

    /**
     * The summary's notes value is the stolen field under another name.
     */
    public long getNotes() {
        return stolen;
    }

    /**
     * loadPercent is an int, so load is reported in whole percent.
     */
    public int getLoad() {
        return loadPercent;
    }
}
