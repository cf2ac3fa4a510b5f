/*
 * Copies the engine's timing counters into final fields at construction. The object stays fixed
 * even as the render loop keeps updating the engine.
 */
package app.audio;

/**
 * The render loop's buffer timings since the last resetStats, in µs, as the session summary
 * writes them: buffers rendered, work-time percentiles (100 µs bins), the longest work time, the
 * longest after warm-up, buffers over budget, of those the ones that started notes, the longest
 * run over budget and the longest blocking write.
 */
public final class BlockStats {
    public final long blocks;
    public final long p50Us;
    public final long p95Us;
    public final long p99Us;
    public final long maxUs;
    public final long maxHotUs;
    public final long overBudget;
    public final long withEvents;
    public final int maxStreak;
    public final long maxWriteUs;

    public BlockStats(StageEngine engine) {
        blocks = engine.frameCount;
        // Each percentile is one percentileLatency call with its fraction: 0.5, 0.95 and 0.99.
        p50Us = engine.percentileLatency(0.50);
        p95Us = engine.percentileLatency(0.95);
        p99Us = engine.percentileLatency(0.99);
        maxUs = engine.maxWorkDuration;
        // maxHotUs comes from peakLatency, while maxUs above comes from maxWorkDuration.
        maxHotUs = engine.peakLatency;
        overBudget = engine.slowFrameCount;
        withEvents = engine.slowFlaggedCount;
        maxStreak = engine.maxConsecutiveSlow;
        maxWriteUs = engine.maxWriteDuration;
    }
}
