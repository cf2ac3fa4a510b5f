package layout;

/** Renamed spelling of the foundation.layout statics (t.b_2): Spacer (layout.Spacers) and padding. */
public final class Spacing extends Spacers {
    private Spacing() {
    }

    /** padding(start, top, end, bottom)$default. */
    public static ui.Modifier padding(ui.Modifier modifier, float start, float top, float end, float bottom,
            int defaults) {
        return (ui.Modifier) t.b_2.n(modifier, start, top, end, bottom, defaults);
    }
}
