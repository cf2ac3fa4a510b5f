package primitives;

/** Renamed spelling of a group's aux entry in the runtime's sparse map: index is its slot offset. */
public class SparseEntry {
    public final int index;

    public SparseEntry(int index) {
        this.index = index;
    }
}
