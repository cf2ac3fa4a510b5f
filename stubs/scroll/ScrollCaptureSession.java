package scroll;

/** Stand-in for the scroll-capture session's scroller: nothing scrolls here, so a scroll consumes nothing. */
public class ScrollCaptureSession {
    public ScrollCaptureSession() {
    }

    /** scrollBy(delta): the part consumed. */
    public Object scrollBy(float delta, kotlin.coroutines.Continuation continuation) {
        return 0.0F;
    }
}
