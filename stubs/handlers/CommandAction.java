package handlers;

/** Renamed spelling of the key-command action: dispatch applies the command to a prepared selection. */
public final class CommandAction {
    public final input.KeyCommand command;

    public CommandAction(input.KeyCommand command, input.KeyInputHandler input, Object consumed, int kind) {
        this.command = command;
    }

    public Object dispatch(state.PreparedSelection selection) {
        String text = selection.text.e;
        int end = (int) selection.selection;
        int start = (int) (selection.selection >> 32);
        int lo = Math.min(start, end);
        int hi = Math.max(start, end);
        // This stub moves and deletes by one UTF-16 unit and ignores layout direction, whereas
        // Compose steps over whole characters and swaps left and right in right-to-left text.
        switch (command) {
            case LEFT_CHAR:
                set(selection, selection.text, lo == hi ? Math.max(0, lo - 1) : lo);
                break;
            case RIGHT_CHAR:
                set(selection, selection.text, lo == hi ? Math.min(text.length(), hi + 1) : hi);
                break;
            case HOME:
                set(selection, selection.text, 0);
                break;
            case END:
                set(selection, selection.text, text.length());
                break;
            case DELETE_PREV_CHAR: {
                int from = lo == hi ? Math.max(0, lo - 1) : lo;
                set(selection, new o2.g_2(text.substring(0, from) + text.substring(hi)), from);
                break;
            }
            default: {
                int to = lo == hi ? Math.min(text.length(), hi + 1) : hi;
                set(selection, new o2.g_2(text.substring(0, lo) + text.substring(to)), lo);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    private static void set(state.PreparedSelection selection, o2.g_2 text, long cursor) {
        selection.update(text, (cursor << 32) | cursor);
    }
}
