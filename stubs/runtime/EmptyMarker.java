package runtime;

/**
 * Renamed spelling of the type of Composer.Empty, which the code also uses for the state policy:
 * DEFAULT_POLICY is neverEqualPolicy().
 */
public interface EmptyMarker extends EmptyValue {
    EmptyMarker DEFAULT_POLICY = new n0.j_2.Marker("neverEqualPolicy");
}
