/*
 * Checks the boundaries of VelocityLayers.layerFor: 40 is the top of layer 0 and 41 starts layer
 * 1. Any velocity at or above 127, including 200, maps to layer 9.
 */
package app.dynamics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VelocityLayersTest {
    @Test
    public void aVelocityPlaysTheFirstLayerRecordedAtOrAboveIt() {
        assertEquals(0, VelocityLayers.layerFor(1));
        assertEquals(0, VelocityLayers.layerFor(40));
        assertEquals(1, VelocityLayers.layerFor(41));
        assertEquals(6, VelocityLayers.layerFor(92));
        assertEquals(7, VelocityLayers.layerFor(96));
        assertEquals(9, VelocityLayers.layerFor(127));
        assertEquals(9, VelocityLayers.layerFor(200));
    }
}
