package zoom;

/** Stand-in for the suspend block that moves a ZoomSource to x/y on a dispatcher; nothing runs it here, so it keeps nothing. */
public final class ZoomJob {
    public ZoomJob(ZoomSource source, Dispatcher dispatcher, Float x, Float y, Object continuation) {
    }
}
