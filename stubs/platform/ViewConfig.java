package platform;

/** Renamed spelling of androidx.compose.ui.platform.ViewConfiguration; nothing reads its touch slop here. */
public class ViewConfig {
    public ViewConfig(float touchSlop) {
    }
}
