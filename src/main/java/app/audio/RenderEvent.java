package app.audio;

/** The engine event base under the name the event classes extend. */
public abstract class RenderEvent extends EngineEvent {
}
