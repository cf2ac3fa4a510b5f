/*
 * Dispatches on a kind over one captured owner, and only kind 3 has work. That kind treats the
 * owner as the view model, copies the engine's figures into the model's observable values, and
 * then reposts itself on the main handler.
 */
package androidx.lifecycle;

import app.audio.BlockStats;
import app.audio.StageEngine;
import app.audio.StageStats;
import app.engine.StageViewModel;

/**
 * One of the app's runnables, merged into this package and chosen by kind. Kind 3 is the view
 * model's stats tick (its autoResumeTask): posted 120 ms after the audio starts, it runs on the main
 * thread every 120 ms until a STOP or the activity's pause removes it. Each tick publishes the
 * engine's snapshot and counters (batches sent, voices dropped, buffers rendered, underruns, the
 * median render time and the longest note dispatch, the block timings), whether deferred notes
 * are waiting, and lights the MIDI indicator while new MIDI events arrived since the last tick.
 */
public final class y_2 implements Runnable {
    public final int kind;
    public final Object owner;

    public y_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                StageViewModel viewModel = (StageViewModel) this.owner;
                StageEngine engine = viewModel.audioEngine;
                // The snapshot is taken once per tick, so dropped and underruns describe the same
                // moment.
                StageStats stats = engine.snapshot();
                viewModel.audioStatusInfo.setValue(stats);
                viewModel.sentCount.setValue(engine.voicedBatches.get());
                viewModel.droppedCount.setValue(stats.dropped);
                viewModel.renderedCount.setValue(engine.loopCount);
                viewModel.underrunCount.setValue((long) stats.underruns);
                viewModel.avgLatencyMicros.setValue(engine.percentileLatency(0.5));
                viewModel.peakLatencyMicros.setValue(viewModel.maxDispatchLatencyMicros);
                viewModel.blockStats.setValue(new BlockStats(engine));
                // pendingBatches is checked while pendingLock is held, so the emptiness test sees
                // a complete update by any other holder of that lock.
                synchronized (viewModel.pendingLock) {
                    viewModel.hasPendingNote.setValue(!viewModel.pendingBatches.isEmpty());
                }
                long events = viewModel.midi.eventCount.get();
                // With a baseline of 40 and 43 events counted, the light turns on and the baseline
                // becomes 43. A later tick still at 43 turns it off.
                viewModel.midiActivity.setValue(events != viewModel.statsBaseline);
                viewModel.statsBaseline = events;
                // Reposting from inside run is what makes the tick repeat, and it keeps going
                // until the runnable is removed from mainHandler.
                viewModel.mainHandler.postDelayed(this, 120L);
                return;
            }
            default:
                return;
        }
    }
}
