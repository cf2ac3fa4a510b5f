package measure;

/** Renamed spelling of LayoutCoordinates (b2.u_2). */
public interface LookupKey extends b2.u_2 {
}
