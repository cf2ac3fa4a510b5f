package state;

/** Renamed spelling of TextPreparedSelectionState: the x a vertical move keeps. */
public class SelectionCache {
    public Float cachedX;

    public SelectionCache() {
    }
}
