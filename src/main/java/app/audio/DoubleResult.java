/*
 * Wraps one double outcome as an immutable RenderEvent subtype.
 */
package app.audio;

public final class DoubleResult extends RenderEvent {
    public final double value;

    public DoubleResult(double value) {
        this.value = value;
    }
}
