package app.dsp;

/**
 * Base of the results of a MIDI input (AppliedValue, Learned, SentinelState): what
 * ParamController.onPressed and handleValue return to the parser.
 */
public abstract class BiquadDesigner {
    public BiquadDesigner() {
    }
}
