package toolbar;

/** Renamed spelling of a text toolbar item: its label. */
public class ToolbarItem {
    public final String label;

    public ToolbarItem(String label) {
        this.label = label;
    }
}
