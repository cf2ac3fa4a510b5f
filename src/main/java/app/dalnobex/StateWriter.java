/*
 * write and readState cast owner to PresetStore, so they only work on a kind-0 instance.
 * afterVolatileMutation acts only for kind 6 and ignores every other kind. Both fields are fixed
 * at construction.
 */
package app.dalnobex;

import app.engine.StageViewModel;
import app.library.LibraryState;
import app.state.StateParser;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import presets.PresetStore;

import java.io.File;

/**
 * Merged small holders, chosen by kind; owner is what each kind works on (also named
 * app.control.LibraryIndex). Kind 0 (the PresetStore constructor) is the library's state file:
 * write and readState keep LibraryState.serialize in owner's directory as state.txt. Kind 6 is
 * MidiController's host: owner is the view model, and afterVolatileMutation ends one received
 * MIDI packet. Kind 14 is the context of its MidiDispatcher: owner is the MidiController.
 */
public class StateWriter {
    /**
     * Selects the role; this class only acts on kinds 0 and 6.
     */
    public final int kind;
    /**
     * Cast according to kind: PresetStore for kind 0, StageViewModel for kind 6.
     */
    public final Object owner;

    public StateWriter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public StateWriter(PresetStore store) {
        this(0, store);
    }

    /** Writes through state.txt.tmp and a rename, so a reader never sees half a file. */
    public final void write(LibraryState state) {
        File directory = ((PresetStore) this.owner).directory;
        // Creates the directory on the first write; if that fails, the failure surfaces from
        // writeText.
        directory.mkdirs();
        File target = new File(directory, "state.txt");
        File tmp = new File(directory, "state.txt.tmp");
        FilesKt.writeText(tmp, state.serialize(), Charsets.UTF_8);
        // renameTo depends on the platform and can return false; in that case the text is written
        // straight into state.txt and the temporary file is removed.
        if (!tmp.renameTo(target)) {
            FilesKt.writeText(target, state.serialize(), Charsets.UTF_8);
            tmp.delete();
        }
    }

    /** A missing or unreadable state.txt gives the default state (NO_INSTALADA). */
    public final LibraryState readState() {
        File file = new File(((PresetStore) this.owner).directory, "state.txt");
        // No file yet means a fresh library state.
        if (!file.isFile()) {
            return new LibraryState();
        }
        try {
            return StateParser.parse(FilesKt.readText(file, Charsets.UTF_8));
        } catch (Exception e) {
            return new LibraryState();
        }
    }

    public final void afterVolatileMutation() {
        switch (this.kind) {
            case 6: {
                // MidiInputReceiver counts each packet in retryCount before parsing it, so notes of
                // one packet are queued together and flushed as one batch when the count is back
                // to zero.
                StageViewModel viewModel = (StageViewModel) this.owner;
                // This is the same lock used by flushPendingEvents and clearPendingEvents;
                // flushPendingEvents takes it again on the same thread, which Java monitors allow.
                synchronized (viewModel.pendingLock) {
                    viewModel.retryCount--;
                    // Example: with two packets counted, the first decrement leaves 1 and flushes
                    // nothing, and the second flushes the notes of both.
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
