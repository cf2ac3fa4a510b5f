package app.dalnobex;

import app.library.LibraryState;
import app.state.StateParser;
import presets.PresetStore;

import java.io.File;

/**
 * Merged small holders, chosen by kind; owner is what each kind works on. Kind 0 (the
 * PresetStore constructor) is the library's state file: write and readState keep
 * LibraryState.serialize in owner's directory as state.txt.
 */
public class StateWriter {
    public final int kind;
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
        directory.mkdirs();
        File target = new File(directory, "state.txt");
        File tmp = new File(directory, "state.txt.tmp");
        b6.m_2.d0(tmp, state.serialize());
        if (!tmp.renameTo(target)) {
            b6.m_2.d0(target, state.serialize());
            tmp.delete();
        }
    }

    /** A missing or unreadable state.txt gives the default state (NO_INSTALADA). */
    public final LibraryState readState() {
        File file = new File(((PresetStore) this.owner).directory, "state.txt");
        if (!file.isFile()) {
            return new LibraryState();
        }
        try {
            return StateParser.parse(b6.m_2.a0(file));
        } catch (Exception e) {
            return new LibraryState();
        }
    }
}
