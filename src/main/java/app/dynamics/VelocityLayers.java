/*
 * Maps a velocity to a layer index by linear search over the ascending VELOCITIES table.
 */
package app.dynamics;

/**
 * Picks the sample layer for a note-on velocity. The ten layers were recorded at the velocities
 * their file names carry (040 ... 127); a velocity plays the first layer recorded at or above it.
 */
public final class VelocityLayers {
    public static final int[] VELOCITIES = {40, 50, 58, 66, 74, 83, 92, 105, 118, 127};

    private VelocityLayers() {
    }

    public static int layerFor(int velocity) {
        for (int i = 0; i < VELOCITIES.length; i++) {
            // Example: 60 is first at or below 66, giving layer 3; a velocity of 0 or below gives
            // layer 0.
            if (velocity <= VELOCITIES[i]) return i;
        }
        // Velocities above 127 fall back to the loudest layer, 9.
        return VELOCITIES.length - 1;
    }
}
