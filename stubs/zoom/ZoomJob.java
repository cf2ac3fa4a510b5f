package zoom;

/** Stand-in for the suspend block that moves a ZoomSource to x/y on a dispatcher; it keeps what it was made with. */
public final class ZoomJob {
    public final ZoomSource source;
    public final Dispatcher dispatcher;
    public final Float x;
    public final Float y;

    public ZoomJob(ZoomSource source, Dispatcher dispatcher, Float x, Float y, Object continuation) {
        this.source = source;
        this.dispatcher = dispatcher;
        this.x = x;
        this.y = y;
    }
}
