package input;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Renamed spelling of foundation's TextFieldKeyInput: the field's value and how its keys edit it;
 * apply(commands) commits text at the selection and hands the new value to onValueChange.
 */
public class KeyInputHandler {
    public final x.l0_2 state;
    public editing.Settings value;
    public final boolean editable;
    public final t2.q_2 offsetMapping;
    public final UndoTracker undoManager;
    public final DeadKeyCombiner deadKeys = new DeadKeyCombiner();
    public final KeyMapping keyMapping = new KeyMapping();
    public final state.SelectionCache selectionCache = new state.SelectionCache();
    public final Function1 onValueChange;

    public KeyInputHandler(x.l0_2 state, editing.Settings value, boolean editable, t2.q_2 offsetMapping,
            UndoTracker undoManager, Function1 onValueChange) {
        this.state = state;
        this.value = value;
        this.editable = editable;
        this.offsetMapping = offsetMapping;
        this.undoManager = undoManager;
        this.onValueChange = onValueChange;
    }

    public void apply(List<?> commands) {
        editing.Settings next = value;
        for (Object command : commands) {
            // Only CommitText is applied, while foundation runs every edit command through its
            // EditProcessor.
            if (command instanceof editing.CommitText) {
                next = ((editing.CommitText) command).applyTo(next);
            }
        }
        value = next;
        onValueChange.invoke(next);
    }
}
