/*
 * Gives the view model a Runnable that rechecks its deferred note batches. Each pass holds
 * pendingLock, asks lookupVoices afresh for every note, and hands each ready or overdue batch to
 * sendNoteBatch while updating the counters. Batches that are neither ready nor overdue wait for a
 * later pass.
 */
package app.engine;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Pair;

/**
 * Runnable the view model schedules on its note scheduler, picked by kind. Kind 1 drains the note
 * batches deferred while their samples load (deferredNotes): a batch whose voices are all ready
 * plays at once, its notes started late (totalRecovered); one past its deadline plays the voices
 * it has as a partial batch (totalDispatched), and its notes still without samples are dropped
 * (totalDropped). While batches remain it schedules itself again.
 */
public final class ViewModelAction implements Runnable {
    public final StageViewModel viewModel;
    public final int kind;

    public ViewModelAction(StageViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                StageViewModel viewModel = this.viewModel;
                synchronized (viewModel.pendingLock) {
                    // One timestamp serves the whole pass, so every batch is judged against the
                    // same instant.
                    long now = System.currentTimeMillis();
                    Iterator iterator = viewModel.pendingBatches.iterator();
                    while (iterator.hasNext()) {
                        TimedList batch = (TimedList) iterator.next();
                        ArrayList lookups = new ArrayList<>(batch.items.size());
                        int missing = 0;
                        for (Object item : batch.items) {
                            IntPair event = (IntPair) item;
                            VoiceLookup lookup = viewModel.lookupVoices(event.first, event.second, false, false);
                            // missing counts notes with at least one missing entry, not the
                            // missing entries themselves.
                            if (!lookup.missing.isEmpty()) {
                                missing++;
                            }
                            lookups.add(new Pair(event, lookup));
                        }
                        // A ready batch of 3 notes adds 3 to totalRecovered. An overdue batch with
                        // 1 of its 3 notes short adds 1 to totalDispatched and 1 to totalDropped,
                        // and all 3 lookups are still sent.
                        if (missing == 0) {
                            viewModel.totalRecovered.addAndGet(lookups.size());
                        } else if (now >= batch.deadline) {
                            viewModel.totalDispatched.incrementAndGet();
                            viewModel.totalDropped.addAndGet(missing);
                        } else {
                            // The batch is short of samples but not yet past its deadline, so it
                            // stays for the next pass.
                            continue;
                        }
                        iterator.remove();
                        viewModel.sendNoteBatch(lookups);
                    }
                    // This runs on every pass, whether or not the list is empty, while the lock is
                    // still held.
                    viewModel.scheduleDrain();
                }
                return;
            }
            default:
                return;
        }
    }
}
