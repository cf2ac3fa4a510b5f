/*
 * Pairs one note number with the list of voices that belong to it.
 */
package app.audio;

import java.util.ArrayList;

/**
 * The list is stored as passed, not copied.
 */
public final class NoteVoices {
    public final int note;
    public final ArrayList voices;

    public NoteVoices(int note, ArrayList voices) {
        this.note = note;
        this.voices = voices;
    }
}
