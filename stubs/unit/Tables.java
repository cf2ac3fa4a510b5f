package unit;

/** Renamed spelling of TextUnitType's entries. */
public final class Tables {
    public static final Table[] ENTRIES = Table.values();

    private Tables() {
    }
}
