package app.audio;

import java.util.ArrayList;

/**
 * The list is stored as passed, not copied.
 */
public final class NoteVoices {
    public final int note;
    public final ArrayList voices;

    public NoteVoices(int i, ArrayList arrayList) {
        this.note = i;
        this.voices = arrayList;
    }
}
