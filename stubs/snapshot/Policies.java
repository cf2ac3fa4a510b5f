package snapshot;

/** Renamed spelling of the state policies: DEFAULT is neverEqualPolicy(). */
public final class Policies {
    public static final Policies DEFAULT = new Policies(true);

    public final boolean neverEqual;

    private Policies(boolean neverEqual) {
        this.neverEqual = neverEqual;
    }
}
