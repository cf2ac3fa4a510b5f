package runtime;

/** Renamed spelling of the type of Composer.Empty (n0.e_2): INSTANCE is the marker. */
public interface EmptyValue extends n0.e_2 {
    EmptyValue INSTANCE = (EmptyValue) n0.j_2.a;
}
