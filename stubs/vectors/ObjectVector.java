package vectors;

/** Renamed spelling of androidx.compose.runtime.collection.MutableVector. */
public class ObjectVector extends java.util.ArrayList<Object> {
    public ObjectVector() {
    }
}
