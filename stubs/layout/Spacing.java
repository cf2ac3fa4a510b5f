package layout;

/** Renamed spelling of the foundation.layout statics (t.b_2): Spacer and padding. */
public final class Spacing {
    private Spacing() {
    }

    public static void spacer(ui.Modifier modifier, runtime.Composer composer) {
        t.b_2.d(modifier, composer);
    }

    /** padding(start, top, end, bottom)$default. */
    public static ui.Modifier padding(ui.Modifier modifier, float start, float top, float end, float bottom,
            int defaults) {
        return (ui.Modifier) t.b_2.n(modifier, start, top, end, bottom, defaults);
    }
}
