package app.collections;

import java.util.List;
import kotlin.collections.EmptyList;

/** Stand-in for kotlin.collections.EmptyList under another renamed class: INSTANCE is EmptyList.INSTANCE. */
public final class EmptyLists {
    public static final List<Object> INSTANCE = EmptyList.INSTANCE;

    private EmptyLists() {
    }
}
