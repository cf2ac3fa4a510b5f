package input;

/** Renamed spelling of foundation's KeyMapping: map(event) is the command of a key. */
public class KeyMapping {
    public KeyMapping() {
    }

    public KeyCommand map(android.view.KeyEvent event) {
        switch (event.getKeyCode()) {
            case android.view.KeyEvent.KEYCODE_DPAD_LEFT:
                return KeyCommand.LEFT_CHAR;
            case android.view.KeyEvent.KEYCODE_DPAD_RIGHT:
                return KeyCommand.RIGHT_CHAR;
            // Foundation maps a bare Home key to line start, not text start.
            case android.view.KeyEvent.KEYCODE_MOVE_HOME:
                return KeyCommand.HOME;
            case android.view.KeyEvent.KEYCODE_MOVE_END:
                return KeyCommand.END;
            case android.view.KeyEvent.KEYCODE_DEL:
                return KeyCommand.DELETE_PREV_CHAR;
            case android.view.KeyEvent.KEYCODE_FORWARD_DEL:
                return KeyCommand.DELETE_NEXT_CHAR;
            default:
                return null;
        }
    }
}
