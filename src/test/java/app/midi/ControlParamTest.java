/*
 * Checks that denormalize turns a 0 to 1 value into each parameter's own unit: linear for EQ,
 * geometric for cutoff, stepped for octave, a threshold for switches, with out-of-range input
 * clamped first.
 */
package app.midi;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ControlParamTest {
    @Test
    public void denormalizeFollowsEachKindAndClampsItsInput() {
        assertEquals(-12f, ControlParam.EQ_LOW.denormalize(-3f), 1e-4f);
        assertEquals(6f, ControlParam.EQ_LOW.denormalize(0.75f), 1e-4f);
        // 30 × √600 is the geometric midpoint of 30 and 18000 Hz, so half travel lands there
        // rather than halfway in Hz.
        assertEquals(30f * (float) Math.sqrt(600), ControlParam.FILTER_CUTOFF.denormalize(0.5f), 0.01f);
        assertEquals(0f, ControlParam.GRAND_OCTAVE.denormalize(0.4f), 1e-4f);
        assertEquals(24f, ControlParam.GRAND_OCTAVE.denormalize(1f), 1e-4f);
        assertEquals(0f, ControlParam.REVERB_ON.denormalize(0.49f), 0f);
        assertEquals(1f, ControlParam.REVERB_ON.denormalize(0.5f), 0f);
    }
}
