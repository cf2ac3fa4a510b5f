package foundation;

/** Renamed spelling of the foundation statics (o.m_2): background, verticalScroll, rememberScrollState. */
public final class FoundationModifiers {
    private FoundationModifiers() {
    }

    public static ui.Modifier background(ui.Modifier modifier, long color, k1.g0_2 shape) {
        return (ui.Modifier) o.m_2.c(modifier, color, shape);
    }

    public static ui.Modifier verticalScroll(ui.Modifier modifier, o.l1_2 state) {
        return (ui.Modifier) o.m_2.l(modifier, state);
    }

    public static o.l1_2 rememberScrollState(runtime.Composer composer) {
        return o.m_2.j(composer);
    }
}
