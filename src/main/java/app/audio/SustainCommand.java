/*
 * Passes the pedal's on flag straight to the BooleanResult constructor.
 */
package app.audio;

/** The sustain event (BooleanResult) under the name the view model posts. */
public final class SustainCommand extends BooleanResult {
    public SustainCommand(boolean on) {
        super(on);
    }
}
