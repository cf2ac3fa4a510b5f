package positioning;

/** Renamed spelling of LayoutCoordinates (b2.u_2). */
public interface Coordinates extends b2.u_2 {
}
