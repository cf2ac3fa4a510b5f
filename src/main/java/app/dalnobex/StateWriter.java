package app.dalnobex;

import app.engine.StageViewModel;

/**
 * Merged holder, picked by kind. Kind 6 is MidiController's host: owner is the view model, and
 * afterVolatileMutation ends one received MIDI packet. Kind 14 is the context of its
 * MidiDispatcher: owner is the MidiController.
 */
public final class StateWriter {
    public final int kind;
    public final Object owner;

    public StateWriter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void afterVolatileMutation() {
        switch (this.kind) {
            case 6: {
                // MidiInputReceiver counts each packet in retryCount before parsing it, so notes of
                // one packet are queued together and flushed as one batch when the count is back
                // to zero.
                StageViewModel viewModel = (StageViewModel) this.owner;
                synchronized (viewModel.pendingLock) {
                    viewModel.retryCount--;
                    if (viewModel.retryCount == 0) {
                        viewModel.flushPendingEvents();
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
