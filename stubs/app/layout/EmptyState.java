package app.layout;

/**
 * Renamed spelling of androidx.compose.ui.semantics.SemanticsProperties: the property keys read
 * here, each a key of a node's semantics configuration.
 */
public final class EmptyState {
    public static final EmptyState ROW_KEY = new EmptyState("CollectionInfo");
    public static final EmptyState COLLECTION_KEY = new EmptyState("SelectableGroup");
    public static final EmptyState SELECTABLE_KEY = new EmptyState("Selected");
    public static final EmptyState COLLECTION_ITEM_KEY = new EmptyState("CollectionItemInfo");
    public static final EmptyState KEY = new EmptyState("IsTraversalGroup");
    public static final EmptyState TRAVERSAL_INDEX = new EmptyState("TraversalIndex");

    public final String name;

    private EmptyState(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "AccessibilityKey: " + name;
    }
}
