package state;

/** Renamed spelling of TextFieldPreparedSelection (i0.v0_2) for a key command: its text and selection. */
public class PreparedSelection extends i0.v0_2 {
    public o2.g_2 text;
    public long selection;

    public PreparedSelection(editing.Settings value, t2.q_2 offsetMapping, Object layoutResult, SelectionCache cache) {
        // Drops offsetMapping, layoutResult and cache, which the real class uses for cursor moves.
        super(value.text, value.selection);
        this.text = value.text;
        this.selection = value.selection;
    }

    /** Sets the text and selection in both spellings. */
    public void update(o2.g_2 text, long selection) {
        this.text = text;
        this.selection = selection;
        this.g = text;
        this.f = selection;
    }
}
