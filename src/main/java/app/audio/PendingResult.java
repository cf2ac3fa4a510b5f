/*
 * Provides one shared RenderEvent instance with no fields, for the pending state.
 */
package app.audio;

public final class PendingResult extends RenderEvent {
    public static final PendingResult INSTANCE = new PendingResult();
}
