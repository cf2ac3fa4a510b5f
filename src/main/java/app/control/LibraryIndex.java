/*
 * Adds no behaviour: both constructors forward to StateWriter, and the PresetStore one selects
 * kind 0.
 */
package app.control;

import presets.PresetStore;

/** Another name of app.dalnobex.StateWriter. */
public final class LibraryIndex extends app.dalnobex.StateWriter {
    public LibraryIndex(int kind, Object owner) {
        super(kind, owner);
    }

    public LibraryIndex(PresetStore store) {
        super(store);
    }
}
