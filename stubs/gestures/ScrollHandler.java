package gestures;

/** Renamed spelling of the scroll handler that hands deltas to its ScrollingLogic. */
public class ScrollHandler {
    public final ScrollController controller;

    public ScrollHandler(ScrollController controller) {
        this.controller = controller;
    }
}
