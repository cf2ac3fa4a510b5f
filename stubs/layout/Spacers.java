package layout;

/** Renamed spelling of SpacerKt (t.b_2.d); layout.Spacing extends it. */
public class Spacers {
    protected Spacers() {
    }

    public static void spacer(d1.p_2 modifier, runtime.ComposeContext composer) {
        t.b_2.d(modifier, composer);
    }
}
