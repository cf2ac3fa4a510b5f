package layout;

/** Renamed spelling of LayoutCoordinates (b2.u_2). */
public interface LookupKey extends b2.u_2 {
    /** localPositionOf(source, offset): every layout sits at the origin here. */
    default long localPositionOf(LookupKey source, long relativeToSource) {
        return relativeToSource;
    }
}
