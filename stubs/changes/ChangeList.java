package changes;

/** Stand-in for androidx.compose.runtime.changelist.ChangeList; nothing is deferred here, so none is made. */
public final class ChangeList {
    private ChangeList() {
    }
}
