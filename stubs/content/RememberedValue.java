package content;

/** Renamed spelling of foundation's BasicTextContextMenuProvider, made for a modifier. */
public class RememberedValue {
    public RememberedValue(ui.Modifier modifier) {
    }

    /** Closes the menu it may show; none is shown here. */
    public void close() {
    }
}
