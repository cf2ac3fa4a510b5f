/*
 * Names nine icon constants as one closed set of choices.
 */
package app.midi.ui;

public enum Icon {
    Save,
    Library,
    Sliders,
    Close,
    Pencil,
    Refresh,
    Trash,
    Check,
    Lock
}
