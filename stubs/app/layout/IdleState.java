package app.layout;

/** Renamed spelling of androidx.compose.ui.semantics.SemanticsNode (layout.IdleState); its parent is of this spelling. */
public class IdleState extends layout.IdleState {
    public IdleState(int id) {
        super(id);
    }

    public IdleState parent() {
        return (IdleState) parent;
    }
}
