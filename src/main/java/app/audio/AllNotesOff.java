/*
 * Holds one shared INSTANCE, created when the class loads.
 */
package app.audio;

/** All notes off (EmptyResult) under the name the view model posts. */
public final class AllNotesOff extends EmptyResult {
    public static final AllNotesOff INSTANCE = new AllNotesOff();
}
