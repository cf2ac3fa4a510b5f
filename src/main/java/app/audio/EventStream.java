package app.audio;

/** The engine's queue as the MIDI side reaches it: sink is the queue itself. */
public final class EventStream {
    public final CommandQueue sink;

    public EventStream(CommandQueue sink) {
        this.sink = sink;
    }
}
