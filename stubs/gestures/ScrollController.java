package gestures;

/**
 * Renamed spelling of foundation's ScrollingLogic for a vertical scrollable: offsets carry the
 * delta on y. Nothing scrolls here, so a dispatched scroll consumes nothing.
 */
public class ScrollController {
    public Object scope;
    public final boolean reverseDirection;

    public ScrollController(Object scope, boolean reverseDirection) {
        this.scope = scope;
        this.reverseDirection = reverseDirection;
    }

    public long toOffset(float delta) {
        return unit.FloatBits.pack(0.0F, delta);
    }

    public float toFloat(long offset) {
        return unit.FloatBits.low(offset);
    }

    public float reverseIfNeeded(float delta) {
        return reverseDirection ? -delta : delta;
    }

    /** dispatchScroll(scope, offset, source): the part consumed. */
    public long dispatchScroll(Object scrollScope, long offset, int source) {
        return 0L;
    }
}
