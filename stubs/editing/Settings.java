package editing;

/** Renamed spelling of androidx.compose.ui.text.input.TextFieldValue (t2.w_2), with its fields by name. */
public class Settings extends t2.w_2 {
    public final o2.g_2 text;
    public final long selection;

    public Settings(o2.g_2 text, long selection, o2.l0_2 composition) {
        super(text, selection, composition);
        this.text = text;
        this.selection = selection;
    }

    /** copy(text, selection)$default: bit 4 keeps the composition. */
    public static Settings copy(Settings value, o2.g_2 text, long selection, int defaults) {
        return new Settings(text, selection, (defaults & 4) != 0 ? value.c : null);
    }
}
