/*
 * Provides one shared RenderEvent instance with no fields, for cancellation.
 */
package app.audio;

public final class CancelledResult extends RenderEvent {
    public static final CancelledResult INSTANCE = new CancelledResult();
}
