package content;

/** Renamed spelling of foundation's BasicTextContextMenuProvider, made for a modifier. */
public class RememberedValue {
    public final ui.Modifier modifier;
    public boolean closed;

    public RememberedValue(ui.Modifier modifier) {
        this.modifier = modifier;
    }

    /** Closes the menu it may show. */
    public void close() {
        closed = true;
    }
}
