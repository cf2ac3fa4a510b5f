package content;

/** Renamed spelling of foundation's BasicTextContextMenuProvider, made for a modifier. */
public class RememberedValue {
    public final ui.Modifier modifier;

    public RememberedValue(ui.Modifier modifier) {
        this.modifier = modifier;
    }
}
