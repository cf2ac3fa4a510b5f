/*
 * Wraps one boolean outcome as an immutable RenderEvent subtype.
 */
package app.audio;

public class BooleanResult extends RenderEvent {
    public final boolean value;

    public BooleanResult(boolean value) {
        this.value = value;
    }
}
