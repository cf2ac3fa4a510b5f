/*
 * Provides a shared, field-less RenderEvent instance; the class is not final.
 */
package app.audio;

public class EmptyResult extends RenderEvent {
    public static final EmptyResult INSTANCE = new EmptyResult();
}
