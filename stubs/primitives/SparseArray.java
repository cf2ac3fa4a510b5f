package primitives;

/** Renamed spelling of androidx.collection.IntObjectMap. */
public class SparseArray {
    private final java.util.HashMap<Integer, Object> map = new java.util.HashMap<>();

    public SparseArray() {
    }

    public Object get(int key) {
        return map.get(key);
    }

    public void put(int key, Object value) {
        map.put(key, value);
    }
}
