package layout;

/** Renamed spelling of SizeKt (t.z0_2). */
public final class SizeModifiers {
    private SizeModifiers() {
    }

    public static ui.Modifier fillMaxWidth(ui.Modifier modifier, float fraction) {
        return (ui.Modifier) t.z0_2.b(modifier, fraction);
    }

    public static ui.Modifier height(ui.Modifier modifier, float height) {
        return (ui.Modifier) t.z0_2.c(modifier, height);
    }

    public static ui.Modifier width(ui.Modifier modifier, float width) {
        return (ui.Modifier) t.z0_2.i(modifier, width);
    }

    public static ui.Modifier heightIn(ui.Modifier modifier, float min, float max, int defaults) {
        return (ui.Modifier) t.z0_2.d(modifier, min, max, defaults);
    }
}
