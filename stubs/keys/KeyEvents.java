package keys;

/** Renamed spelling of KeyEvent_androidKt: type is the event's KeyEventType (1 up, 2 down, 0 unknown). */
public final class KeyEvents {
    private KeyEvents() {
    }

    public static int type(android.view.KeyEvent event) {
        switch (event.getAction()) {
            case android.view.KeyEvent.ACTION_DOWN:
                return 2;
            case android.view.KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }
}
