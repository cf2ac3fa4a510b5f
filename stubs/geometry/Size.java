package geometry;

/** Renamed spelling of androidx.compose.ui.geometry.Size (boxed): packedValue is its value. */
public class Size {
    public final long packedValue;

    public Size(long packedValue) {
        this.packedValue = packedValue;
    }
}
