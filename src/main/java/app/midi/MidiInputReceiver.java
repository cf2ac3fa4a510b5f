/*
 * Receives raw MIDI bytes from all connected output ports. For each non-empty message it counts
 * it, feeds it to the parser and records a hex summary of its first byte in the controller's ring
 * of recent events.
 */
package app.midi;

import android.media.midi.MidiReceiver;

import app.engine.StageViewModel;

import kotlin.text.CharsKt;

public final class MidiInputReceiver extends MidiReceiver {
    public final MidiController controller;

    public MidiInputReceiver(MidiController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void onSend(byte[] msg, int offset, int count, long timestamp) {
        // Empty sends are dropped before any counter moves.
        if (count <= 0) {
            return;
        }
        controller.eventCount.incrementAndGet();
        StageViewModel viewModel = (StageViewModel) controller.host.owner;
        synchronized (viewModel.pendingLock) {
            // Incremented under pendingLock, once for each non-empty message.
            viewModel.retryCount++;
        }
        try {
            controller.parser.feed(msg, offset, count);
        } finally {
            // afterVolatileMutation runs even when feed throws.
            controller.host.afterVolatileMutation();
        }
        // Masking turns the signed byte into 0..255. For example, byte -112 becomes 144 and is
        // shown as "0x90 · 3 B" for a three-byte message. Under running status this first byte may
        // be a data byte.
        int status = msg[offset] & 0xff;
        CharsKt.checkRadix(16);
        String hex = Integer.toString(status, 16);
        controller.lastEvent = "0x" + hex + " \u00b7 " + count + " B";
        // floorMod keeps the slot in 0..31 even after eventIndex wraps to a negative value.
        controller.recentEvents[Math.floorMod(controller.eventIndex.getAndIncrement(), controller.recentEvents.length)] = controller.lastEvent;
    }
}
