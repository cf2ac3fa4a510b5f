package contextmenu;

/** Stand-in for TextContextMenuDataTraverseKey. */
public final class ContextMenuKey {
    public static final ContextMenuKey INSTANCE = new ContextMenuKey();

    private ContextMenuKey() {
    }
}
