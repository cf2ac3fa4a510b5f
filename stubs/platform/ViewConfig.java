package platform;

/** Renamed spelling of androidx.compose.ui.platform.ViewConfiguration: touchSlop in px. */
public class ViewConfig {
    public ViewConfig(float touchSlop) {
    }
}
