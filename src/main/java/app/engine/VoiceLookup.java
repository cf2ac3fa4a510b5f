/*
 * ViewModelAction treats a lookup as ready only when missing is empty; it does not check voices.
 */
package app.engine;

import java.util.ArrayList;

/**
 * Stores both list references as given, so later changes to either list show here.
 */
public final class VoiceLookup {
    public final ArrayList voices;
    public final ArrayList missing;

    public VoiceLookup(ArrayList voices, ArrayList missing) {
        this.voices = voices;
        this.missing = missing;
    }
}
