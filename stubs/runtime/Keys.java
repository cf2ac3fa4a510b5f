package runtime;

/** Renamed spelling of Composer.Companion: EMPTY is Composer.Empty. */
public final class Keys {
    public static final EmptyMarker EMPTY = (EmptyMarker) n0.j_2.a;

    private Keys() {
    }
}
