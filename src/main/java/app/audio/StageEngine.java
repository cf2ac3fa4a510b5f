/*
 * Runs a stereo synthesis loop that feeds an AudioTrack in 256-frame buffers and records timing
 * statistics about each one. Patch changes become PassState entries on the shared RenderQueues,
 * which renderLoop drains at up to 512 events per buffer before mixing voices through delay,
 * low-pass and chorus, a smoothed master gain and a soft clipper. The running flag links the loop
 * to stop2, which clears it, releases the track and empties the queue. prewarm drives the same
 * chain offline only while stopped, and snapshot, percentileLatency and resetStats read or clear
 * the loop's counters.
 */
package app.audio;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Build;
import android.os.PerformanceHintManager;
import android.os.Process;

import app.patch.Patch;
import events.ListFormatter;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;
import util.HashUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class StageEngine {

    /**
     * One 256-frame buffer at 44,100 Hz in microseconds: 256,000,000 / 44,100 truncates to 5,804;
     * slow-buffer counting, loadPercent and the hint session target all derive from it.
     */
    public final long budgetMicros = 256 * 1000000L / 44100;
    public volatile int loadPercent;
    public volatile long maxWorkDuration;
    /**
     * Bins of 100 µs each, so 0 to 51,199 µs are covered and longer buffers all land in bin 511.
     */
    public final int[] latencyHistogram = new int[512];
    public volatile long lastTimestamp;
    /**
     * peakLatency ignores the first 200 buffers, so start-up buffers don't set it.
     */
    public final long warmupFrames = 200;
    /**
     * These five histories hold one entry per buffer at index histogramCount and stop filling at
     * 4,096; resetStats rewinds the index without clearing them.
     */
    public final long[] timeHistory = new long[4096];
    public final int[] voiceHistory = new int[4096];
    public final byte[] noteStartHistory = new byte[4096];
    public final byte[] eventHistory = new byte[4096];
    public final int[] queueHistory = new int[4096];
    public volatile int histogramCount;
    public volatile long peakWorkTime;
    public final int[] stepHistogram = new int[256];
    public final long[] stepTotals = new long[256];
    public final AtomicLong enqueuedTotal = new AtomicLong();
    public final AtomicLong droppedTotal = new AtomicLong();
    public final AtomicLong dequeuedTotal = new AtomicLong();
    public final AtomicLong rejectedTotal = new AtomicLong();

    /**
     * The EQ bands are packed into a fresh array per call and reach the render thread through the
     * queue, while targetGain is written directly, so the gain ramp starts on the next buffer even
     * before the queued state is drained.
     */
    public void onState(Patch p) {
        queues.push(new PassState(p.grandOn, p.grandVolume, p.eqOn,
                new float[]{p.eqLow, p.eqMid, p.eqHigh, p.eqPresence},
                p.filterOn, p.cutoffHz, p.resonance, p.reverbOn, p.reverbAmount, p.master));
        targetGain = p.master;
    }

    /**
     * Counts active voices by scanning mixer.voices from the calling thread; each value is read
     * separately, so they can come from different buffers.
     */
    public StageStats snapshot() {
        boolean isRunning = running.get();
        int active = 0;
        for (Voice v : mixer.voices) if (v.active) active++;
        long stolen = mixer.stolenCount;
        long dropped = mixer.droppedCount;
        int underruns = 0;
        try {
            // Copied to a local so a concurrent stop2 nulling track can't strike between the check
            // and the call; any exception leaves underruns at 0.
            AudioTrack t = track;
            underruns = t != null ? t.getUnderrunCount() : 0;
        }
        catch (Exception ignored) {
        }
        float peak = peakLevel;
        int load = loadPercent;
        String error = errorMessage;
        return new StageStats(isRunning, active, stolen, dropped, underruns, peak, load, error);
    }

    /**
     * Loops only while running is true, writing to t on the calling thread until running is
     * cleared or a write fails, then closes the hint session and resets the thread priority.
     */
    public void renderLoop(AudioTrack t) {
        int tid = Process.myTid();
        // Holds a PerformanceHintManager.Session or null; a creation failure is stored briefly as
        // a Failure and then replaced by null.
        Object hint = null;
        if (hintsEnabled) {
            // If setting the audio priority fails, the failure is swallowed and threadBoosted is
            // still set.
            try { Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO); } catch (Throwable th) { ResultKt.createFailure(th); }
            threadBoosted = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Performance hint session targeting one buffer's duration in nanoseconds
                Context ctx = context;
                // 5,804 µs becomes a 5,804,000 ns target.
                long target = budgetMicros * 1000L;
                if (ctx != null && tid > 0 && target > 0L) {
                    try {
                        PerformanceHintManager manager = ctx.getSystemService(PerformanceHintManager.class);
                        hint = manager != null ? manager.createHintSession(new int[]{tid}, target) : null;
                    } catch (Throwable th) {
                        hint = ResultKt.createFailure(th);
                    }
                    if (hint instanceof Result.Failure) hint = null;
                }
            }
        }
        float L[] = new float[256];
        float R[] = new float[256];
        // Interleaved left and right, so 512 shorts carry the 256 frames.
        short s[] = new short[512];
        while (running.get()) {
            long t0 = System.nanoTime();
            Arrays.fill(L, 0f);
            Arrays.fill(R, 0f);
            // ev is passed to the handler; a value above zero after draining later marks the
            // buffer as one in which notes started.
            Ref.IntRef ev = new Ref.IntRef();
            ListFormatter handler = new ListFormatter(ev, this);
            ConcurrentLinkedQueue pending = queues.queue;
            // At most 512 queued events are applied per buffer
            int drained = 0;
            while (drained < 512) {
                EngineEvent event = (EngineEvent) pending.poll();
                if (event == null) break;
                queues.size.decrementAndGet();
                drained++;
                handler.handle(event);
            }
            // Counts a buffer that hit the cap with events still waiting; those are left for the
            // next buffer.
            if (drained >= 512 && !pending.isEmpty()) queues.overflowCount.incrementAndGet();
            // Voices active before this buffer renders; the count is stored in voiceHistory.
            int armed = 0;
            for (Voice v : mixer.voices) if (v.active) armed++;
            // Voices are mixed first, then delay, low-pass and chorus each work in place on L and
            // R.
            mixer.render(L, R, gainArray);
            delayLine.process(L, R);
            lowPass.process(L, R);
            chorus.process(L, R);
            // Moves 6% of the remaining gap each buffer: from 0.8 toward 0.5 the first step gives
            // 0.782.
            currentGain += (targetGain - currentGain) * 0.06f;
            float g = currentGain * duckGain;
            float peak = 0f;
            // Cubic soft clipper, hard-limited outside [-1, 1]
            for (int i = 0; i < 256; i++) {
                float l = L[i] * g, r = R[i] * g;
                // 1.5x − 0.5x³ reaches ±1 at x = ±1 with zero slope, so the curve joins the hard
                // limit smoothly; e.g. 0.5 becomes 0.6875.
                L[i] = Math.abs(l) <= 1f ? 1.5f * l - 0.5f * l * l * l : (l > 0 ? 1f : -1f);
                R[i] = Math.abs(r) <= 1f ? 1.5f * r - 0.5f * r * r * r : (r > 0 ? 1f : -1f);
                // The peak is taken after clipping, so peakLevel never exceeds 1.
                float mag = Math.max(Math.abs(L[i]), Math.abs(R[i]));
                if (mag > peak) peak = mag;
            }
            peakLevel = peak;
            // Busy time stops here, so it covers event handling, mixing, effects and clipping, but
            // not hint calls or the track write.
            long busyNanos = System.nanoTime() - t0;
            long busyMicros = busyNanos / 1000;
            // hintsEnabled is re-read every buffer: while true a missing session is retried and
            // the priority restored, and while false the session is closed and the priority
            // returned to default.
            if (hintsEnabled) {
                if (hint == null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        Context ctx = context;
                        long target = budgetMicros * 1000L;
                        if (ctx != null && tid > 0 && target > 0L) {
                            try {
                                PerformanceHintManager manager = ctx.getSystemService(PerformanceHintManager.class);
                                hint = manager != null ? manager.createHintSession(new int[]{tid}, target) : null;
                            } catch (Throwable th) {
                                hint = ResultKt.createFailure(th);
                            }
                            if (hint instanceof Result.Failure) hint = null;
                        }
                    }
                }
                if (hint != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Microseconds back to nanoseconds, losing the sub-microsecond part; a 0 is
                    // sent as 1 because the session accepts only positive durations.
                    long actual = busyMicros * 1000;
                    PerformanceHintManager.Session session;
                    if (hint instanceof PerformanceHintManager.Session) {
                        session = (PerformanceHintManager.Session) hint;
                    } else {
                        session = null;
                    }
                    if (session != null) {
                        try { session.reportActualWorkDuration(actual > 0 ? actual : 1L); } catch (Throwable th) { ResultKt.createFailure(th); }
                    }
                }
                if (!threadBoosted) {
                    try { Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO); } catch (Throwable th) { ResultKt.createFailure(th); }
                    threadBoosted = true;
                }
            } else {
                if (hint != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PerformanceHintManager.Session session;
                    if (hint instanceof PerformanceHintManager.Session) {
                        session = (PerformanceHintManager.Session) hint;
                    } else {
                        session = null;
                    }
                    try {
                        if (session != null) session.close();
                    }
                    catch (Throwable th) {
                        ResultKt.createFailure(th);
                    }
                    hint = null;
                }
                if (threadBoosted) {
                    // Priority 0 is the default thread priority.
                    try { Process.setThreadPriority(0); } catch (Throwable th) { ResultKt.createFailure(th); }
                    threadBoosted = false;
                }
            }
            for (int i = 0; i < 256; i++) {
                // Clamped and scaled to 16-bit; e.g. 0.5 gives 16,383 after the cast truncates
                // 16,383.5, and -1 gives -32,767.
                s[2 * i] = (short) (32767f * RangesKt.coerceIn(L[i], -1f, 1f));
                s[2 * i + 1] = (short) (32767f * RangesKt.coerceIn(R[i], -1f, 1f));
            }
            long w0 = System.nanoTime();
            int n;
            // WRITE_BLOCKING waits for room in the track, so playback paces the loop.
            try { n = t.write(s, 0, 512, AudioTrack.WRITE_BLOCKING); }
            catch (Exception e) { errorMessage = "escritura: " + e.getClass().getSimpleName(); break; }
            // A negative count is an error code; like an exception above, it ends the loop with
            // errorMessage set for snapshot, and the cleanup after the loop still runs.
            if (n < 0) { errorMessage = HashUtils.append("escritura devolvió ", n); break; }
            long wn = System.nanoTime();
            long writeMicros = (wn - w0) / 1000;
            if (writeMicros > maxWriteDuration) maxWriteDuration = writeMicros;
            if (busyMicros > maxWorkDuration) maxWorkDuration = busyMicros;
            boolean notesStarted = ev.element > 0;
            int depth = queues.size.get();
            if (depth < 0) depth = 0;
            // E.g. 5,900 µs goes to bin 59, and 60,000 µs (bin 600) is clamped into bin 511.
            int bin = (int) (busyMicros / 100);
            bin = RangesKt.coerceIn(bin, 0, latencyHistogram.length - 1);
            latencyHistogram[bin]++;
            frameCount++;
            // A buffer over its duration counts as slow, also as flagged when notes started, and
            // lengthens the current run of slow buffers, whose longest length is kept.
            if (busyMicros > budgetMicros) {
                slowFrameCount++;
                if (notesStarted) slowFlaggedCount++;
                if (++consecutiveSlowFrames > maxConsecutiveSlow) maxConsecutiveSlow = consecutiveSlowFrames;
            } else {
                consecutiveSlowFrames = 0;
            }
            if (frameCount > warmupFrames && busyMicros > peakLatency) peakLatency = busyMicros;
            if (histogramCount < 4096) {
                timeHistory[histogramCount] = busyMicros;
                voiceHistory[histogramCount] = armed;
                noteStartHistory[histogramCount] = notesStarted ? (byte) 1 : (byte) 0;
                // Drain counts up to 512 are capped at 255, and the byte cast stores 128 to 255 as
                // negatives, e.g. 200 as -56, so readers must mask with 0xFF.
                eventHistory[histogramCount] = (byte) RangesKt.coerceIn(drained, 0, 255);
                queueHistory[histogramCount] = depth;
                if (busyMicros > peakWorkTime) peakWorkTime = busyMicros;
                histogramCount++;
            }
            // Work time as a share of one buffer's duration, in percent, capped at 999
            loadPercent = RangesKt.coerceIn((int) (busyMicros * 100 / budgetMicros), 0, 999);
            loopCount++;
        }
        // Runs after any exit from the loop: the session is closed and the priority reset even if
        // hints were never enabled.
        if (hint != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PerformanceHintManager.Session session;
            if (hint instanceof PerformanceHintManager.Session) {
                session = (PerformanceHintManager.Session) hint;
            } else {
                session = null;
            }
            try {
                if (session != null) session.close();
            }
            catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
        try { Process.setThreadPriority(0); } catch (Throwable th) { ResultKt.createFailure(th); }
        threadBoosted = false;
    }

    /**
     * p is a fraction such as 0.99; returns the lower edge in µs of the first bin where the
     * cumulative count reaches frameCount × p, e.g. 1,000 buffers with p 0.99 stop at the bin
     * holding the 990th buffer.
     */
    public long percentileLatency(double p) {
        long total = frameCount;
        if (total <= 0) return 0;
        long target = (long) (total * p);
        long accum = 0;
        for (int i = 0; i < latencyHistogram.length; i++) {
            accum += latencyHistogram[i];
            if (accum >= target) return (long) i * 100;
        }
        // Reached only when the target is never met, such as p above 1, and returns 51,100.
        return (long) (latencyHistogram.length - 1) * 100;
    }

    /**
     * Does nothing while running, since the mixer and effect state are then in use by the render
     * thread.
     */
    public void prewarm() {
        if (running.get()) return;
        float L[] = new float[256];
        float R[] = new float[256];
        short s[] = new short[8192];
        mixer.noteOn(60, s, 8192 / 2, 1.0, 0);
        // 256 buffers of 256 frames, about 1.49 s of audio at 44,100 Hz, with the output discarded
        // and a fixed gain of 0.8 in place of currentGain.
        for (int b = 0; b < 256; b++) {
            Arrays.fill(L, 0f);
            Arrays.fill(R, 0f);
            mixer.render(L, R, gainArray);
            delayLine.process(L, R);
            lowPass.process(L, R);
            chorus.process(L, R);
            for (int i = 0; i < 256; i++) {
                float l = L[i] * 0.8f;
                L[i] = Math.abs(l) <= 1f ? 1.5f * l - 0.5f * l * l * l : (l > 0 ? 1f : -1f);
                float r = R[i] * 0.8f;
                R[i] = Math.abs(r) <= 1f ? 1.5f * r - 0.5f * r * r * r : (r > 0 ? 1f : -1f);
            }
        }
        // Afterwards the voices are reset and the delay, filter and chorus buffers, indices and
        // phases cleared, so nothing from this run reaches the first real buffer.
        mixer.reset();
        DelayLine delay = delayLine;
        for (int i = 0; i < 4; i++) {
            delay.leftStages[i].clear();
            delay.rightStages[i].clear();
            delay.levels[i] = 0f;
        }
        delay.cleared = true;
        ResonantFilter filter = lowPass;
        filter.firstBand.clear();
        filter.secondBand.clear();
        filter.thirdBand.clear();
        filter.fourthBand.clear();
        filter.coefficientsDirty = true;
        Chorus ch = chorus;
        Iterator leftLines = ch.leftLines.iterator();
        while (leftLines.hasNext()) Arrays.fill((float[]) leftLines.next(), 0f);
        Iterator rightLines = ch.rightLines.iterator();
        while (rightLines.hasNext()) Arrays.fill((float[]) rightLines.next(), 0f);
        Iterator leftTaps = ch.leftTaps.iterator();
        while (leftTaps.hasNext()) Arrays.fill((float[]) leftTaps.next(), 0f);
        Iterator rightTaps = ch.rightTaps.iterator();
        while (rightTaps.hasNext()) Arrays.fill((float[]) rightTaps.next(), 0f);
        Arrays.fill(ch.leftBuffer, 0f);
        Arrays.fill(ch.rightBuffer, 0f);
        Arrays.fill(ch.leftIndices, 0);
        Arrays.fill(ch.rightIndices, 0);
        Arrays.fill(ch.leftTapIndices, 0);
        Arrays.fill(ch.rightTapIndices, 0);
        Arrays.fill(ch.scratch, 0f);
        ch.position = 0;
        ch.leftPhase = 0f;
        ch.rightPhase = 0f;
        ch.leftState = 0f;
        ch.rightState = 0f;
        ch.leftFeedback = 0f;
        ch.rightFeedback = 0f;
        ch.leftOut = 0f;
        ch.rightOut = 0f;
        ch.leftFilter.clear();
        ch.rightFilter.clear();
        ch.currentMix = ch.mix;
    }

    /**
     * loadPercent, loopCount and peakLevel keep their values.
     */
    public void resetStats() {
        Arrays.fill(latencyHistogram, 0);
        frameCount = 0;
        slowFrameCount = 0;
        slowFlaggedCount = 0;
        consecutiveSlowFrames = 0;
        maxConsecutiveSlow = 0;
        peakLatency = 0;
        maxWorkDuration = 0;
        maxWriteDuration = 0;
        histogramCount = 0;
        peakWorkTime = 0;
    }

    /**
     * Clears running first so the loop leaves after its current buffer, then pauses the track and
     * waits up to 400 ms; if the thread still lives, flush and stop are tried and it gets another
     * 400 ms. The track is released whether or not the thread ended.
     */
    public final void stop2() {
        int id = System.identityHashCode(this);
        boolean wasRunning = running.get();
        Thread prev = thread;
        android.util.Log.i("ObyStageEngine", "stop() instancia=" + id
                + " runningAntes=" + wasRunning
                + " hiloVivo=" + (prev != null ? prev.isAlive() : null));
        running.set(false);
        Thread worker = thread;
        AudioTrack t = track;
        if (t != null) {
            try { t.pause(); } catch (Throwable th) { ResultKt.createFailure(th); }
        }
        if (worker != null) {
            try { worker.join(400); } catch (Throwable th) { ResultKt.createFailure(th); }
            if (worker.isAlive()) {
                try {
                    if (t != null) t.flush();
                    if (t != null) t.stop();
                } catch (Throwable th) { ResultKt.createFailure(th); }
                try { worker.join(400); } catch (Throwable th) { ResultKt.createFailure(th); }
            }
        }
        thread = null;
        if (t != null) {
            try { t.release(); } catch (Throwable th) { ResultKt.createFailure(th); }
        }
        track = null;
        // Each discarded event decrements size so the counter keeps matching the queue.
        while (queues.queue.poll() != null) {
            queues.size.decrementAndGet();
        }
        // Voices are cleared and ducking lifted so a restart begins silent and at full level.
        mixer.reset();
        duckGain = 1.0f;
    }

    public final RenderQueues queues = new RenderQueues(0);
    public final AtomicBoolean running = new AtomicBoolean(false);
    public volatile String errorMessage;

    public volatile long peakLatency;
    public volatile float peakLevel;

    public volatile int consecutiveSlowFrames;
    public volatile int maxConsecutiveSlow;
    public final VoiceBank mixer = new VoiceBank();
    public final DelayLine delayLine = new DelayLine();
    public final ResonantFilter lowPass = new ResonantFilter();
    public final Chorus chorus = new Chorus();
    /**
     * Both start at 0.8, so the first buffer has no gain ramp.
     */
    public volatile float targetGain = 0.8f;
    public volatile float currentGain = 0.8f;
    public volatile long loopCount;
    public volatile float duckGain = 1f;
    /**
     * Single-element gain array passed to every mixer.render call.
     */
    public final float[] gainArray = {1.0f};
    public volatile boolean hintsEnabled = true;
    /**
     * Records whether the loop raised the thread to audio priority, so turning hints off can lower
     * it again.
     */
    public volatile boolean threadBoosted;
    public AudioTrack track;
    public Thread thread;
    public volatile long frameCount;

    public volatile boolean prewarmed;
    public volatile int state;

    public volatile long slowFrameCount;
    public volatile long slowFlaggedCount;
    public volatile boolean prewarmEnabled = true;
    public volatile long maxWriteDuration;
    public volatile Context context;
    /**
     * queue, events and commands are further names for the same RenderQueues object, as
     * voicedBatches is for enqueuedTotal.
     */
    public final RenderQueues queue = queues;
    public final RenderQueues events = queues;
    public final RenderQueues commands = queues;
    public final AtomicLong voicedBatches = enqueuedTotal;

    public final void stop() {
        stop2();
    }

    public final void applyPatch(Patch p) {
        onState(p);
    }
}
