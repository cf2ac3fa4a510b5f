package lookup;

/** Renamed spelling of the text toolbar's data provider. */
public interface ValueLookup {
}
