/*
 * Copies ColorPalette's accent and hint colours into the token names when this class loads.
 */
package app.midi.ui;

/** The palette colours the preset dialogs name as tokens. */
public abstract class Tokens {
    public static final long accentColor = ColorPalette.colorAccent;
    public static final long hintColor = ColorPalette.colorHint;
}
