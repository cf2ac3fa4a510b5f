package app.audio;

/** All notes off (EmptyResult) under the name the MIDI device callback sends when a device leaves. */
public final class ResetEvent extends EmptyResult {
    public static final ResetEvent INSTANCE = new ResetEvent();
}
