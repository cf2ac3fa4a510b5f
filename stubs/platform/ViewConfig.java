package platform;

/** Renamed spelling of androidx.compose.ui.platform.ViewConfiguration: touchSlop in px. */
public class ViewConfig {
    public final float touchSlop;

    public ViewConfig(float touchSlop) {
        this.touchSlop = touchSlop;
    }
}
