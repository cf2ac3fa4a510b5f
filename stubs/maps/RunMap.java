package maps;

/** Renamed spelling of androidx.collection.MutableIntObjectMap (primitives.SparseArray). */
public class RunMap extends primitives.SparseArray {
    public RunMap() {
    }
}
