package layout;

/** Renamed spelling of SpacerKt (t.b_2.d). */
public final class Spacers {
    private Spacers() {
    }

    public static void spacer(modifier.ModifierChain modifier, runtime.ComposeContext composer) {
        t.b_2.d(modifier, composer);
    }
}
