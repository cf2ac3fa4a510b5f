/*
 * Applies a PatchTransform for each ControlParam to Patch.DEFAULT and compares the result to
 * toMap(), checking that only the field belonging to that parameter changed. It also checks the
 * 0.5 threshold for switches and the rounding of the octave.
 */
package app.engine;

import static org.junit.Assert.assertEquals;

import app.midi.ControlParam;
import app.midi.ParamType;
import app.patch.Patch;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class PatchTransformTest {
    /**
     * Looked up by ControlParam.ordinal(), so this order must follow the declaration order of the
     * enum.
     */
    private static final String[] FIELDS = {"grandVolume", "master", "eqLow", "eqMid", "eqHigh", "eqPresence", "cutoffHz",
            "resonance", "reverbAmount", "grandOn", "eqOn", "filterOn", "reverbOn", "grandOctave"};

    /** Each parameter changes its own patch field, as a mapped control's value reaches it, and nothing else. */
    @Test
    public void eachParamSetsOnlyItsOwnField() {
        Patch base = Patch.DEFAULT;
        for (ControlParam param : ControlParam.values()) {
            // A switch is flipped against DEFAULT; the rest move to a quarter of their range.
            float normalized = param.kind == ParamType.TOGGLE
                    ? (Boolean.TRUE.equals(base.toMap().get(FIELDS[param.ordinal()])) ? 0.2f : 0.5f)
                    : param == ControlParam.GRAND_OCTAVE ? 1f : 0.25f;
            float value = param.denormalize(normalized);
            Patch changed = (Patch) new PatchTransform(param, value, 0).invoke(base);

            Map expected = new LinkedHashMap(base.toMap());
            // The expected type must match what toMap() stores, because Map.equals compares values
            // with equals. A switch stores a Boolean, the octave an Integer from
            // Math.round(float), and everything else a Double.
            Object stored = param.kind == ParamType.TOGGLE ? (Object) (value >= 0.5f)
                    : param == ControlParam.GRAND_OCTAVE ? (Object) Math.round(value) : (Object) (double) value;
            expected.put(FIELDS[param.ordinal()], stored);
            assertEquals(param.name(), expected, changed.toMap());
        }
    }

    @Test
    public void switchesTurnOnFromHalfAndTheOctaveRoundsToWholeSemitones() {
        assertEquals(false, ((Patch) new PatchTransform(ControlParam.REVERB_ON, 0.49f, 0).invoke(Patch.DEFAULT)).reverbOn);
        assertEquals(true, ((Patch) new PatchTransform(ControlParam.REVERB_ON, 0.5f, 0).invoke(Patch.DEFAULT)).reverbOn);
        // 23.6 rounds to the whole value 24.
        assertEquals(24, ((Patch) new PatchTransform(ControlParam.GRAND_OCTAVE, 23.6f, 0).invoke(Patch.DEFAULT)).grandOctave);
    }
}
