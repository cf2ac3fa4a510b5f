package menu;

/** Renamed spelling of the local that provides the text context-menu provider: none by default. */
public final class MenuLocals {
    public static final runtime.ValueProvider PROVIDER = new runtime.ValueProvider("LocalTextContextMenuProvider",
            () -> null);

    private MenuLocals() {
    }
}
