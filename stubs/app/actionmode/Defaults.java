package app.actionmode;

/** Stand-in for the defaults of foundation's text context-menu provider (R8 placed them here). */
public final class Defaults {
    /** The default modifier: Modifier itself. */
    public static final ui.Modifier DEFAULT_MODIFIER = ui.ModifierCompanion.INSTANCE;

    private Defaults() {
    }
}
