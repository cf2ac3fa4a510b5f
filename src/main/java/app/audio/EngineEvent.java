package app.audio;

/** What the render thread takes from the engine's queue: each event is applied before a buffer is mixed. */
public abstract class EngineEvent {
}
