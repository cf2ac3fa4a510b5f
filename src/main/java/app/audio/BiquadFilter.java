/*
 * Filters one sample at a time through a second-order section in transposed direct form II. The
 * two state values carry over between calls, and setCoefficients changes the response without
 * clearing them.
 */
package app.audio;

public final class BiquadFilter {
    public float b0 = 1.0f;
    public float b1;
    public float b2;
    public float a1;
    public float a2;
    public float z1;
    public float z2;

    public final float process(float x) {
        float y = b0 * x + z1;
        z1 = (b1 * x) - (a1 * y) + z2;
        z2 = (b2 * x) - (a2 * y);
        return y;
    }

    public final void reset() {
        z1 = 0.0f;
        z2 = 0.0f;
    }

    public final void clear() {
        reset();
    }

    public final void setCoefficients(float b0, float b1, float b2, float a1, float a2) {
        this.b0 = b0;
        this.b1 = b1;
        this.b2 = b2;
        this.a1 = a1;
        this.a2 = a2;
    }
}
