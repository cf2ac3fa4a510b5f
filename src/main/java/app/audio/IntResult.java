/*
 * Wraps one int outcome as an immutable RenderEvent subtype.
 */
package app.audio;

public final class IntResult extends RenderEvent {
    public final int value;

    public IntResult(int value) {
        this.value = value;
    }
}
