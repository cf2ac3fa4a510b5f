package snapshot;

/** Renamed spelling of the state policies: DEFAULT is neverEqualPolicy(). */
public final class Policies {
    public static final Policies DEFAULT = new Policies();

    private Policies() {
    }
}
