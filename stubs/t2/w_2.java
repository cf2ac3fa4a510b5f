package t2;

/** Stand-in for androidx.compose.ui.text.input.TextFieldValue: a the text, b_3 the selection, c the composition. */
public class w_2 {
    public final o2.g_2 a;
    public final long b_3;
    public final o2.l0_2 c;

    public w_2(o2.g_2 text, long selection, o2.l0_2 composition) {
        this.a = text;
        // Unlike TextFieldValue, selection and composition are stored as given and not clamped to
        // the text length.
        this.b_3 = selection;
        this.c = composition;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof w_2 && ((w_2) o).a.equals(a) && ((w_2) o).b_3 == b_3
                && java.util.Objects.equals(((w_2) o).c, c);
    }

    @Override
    public int hashCode() {
        return a.hashCode() * 31 + Long.hashCode(b_3);
    }
}
