package layout;

/** Renamed spelling of androidx.compose.ui.semantics.SemanticsNode: its id. */
public class IdleState {
    public final int id;

    public IdleState(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "SemanticsNode(id=" + id + ")";
    }
}
