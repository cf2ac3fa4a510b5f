package flags;

/** Renamed spelling of androidx.compose.ui.geometry.Offset (boxed). */
public class FlagUtils extends geometry.FlagUtils {
    public FlagUtils(long packed) {
        super(packed);
    }
}
