package runtime;

/** Renamed spelling of androidx.compose.runtime.Applier (n0.a_2): up() is j(). */
public interface Applier extends n0.a_2 {
    default void up() {
        j();
    }
}
