package keys;

/** Renamed spelling of androidx.compose.ui.input.key.KeyEvent (boxed): nativeEvent is the Android event. */
public class KeyEventWrapper {
    public final android.view.KeyEvent nativeEvent;

    public KeyEventWrapper(android.view.KeyEvent nativeEvent) {
        this.nativeEvent = nativeEvent;
    }
}
