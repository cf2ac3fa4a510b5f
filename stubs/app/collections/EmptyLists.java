package app.collections;

import java.util.List;

/** Stand-in for kotlin.collections.EmptyList under another renamed class: INSTANCE is q5.s_2.d. */
public final class EmptyLists {
    public static final List<Object> INSTANCE = q5.s_2.d;

    private EmptyLists() {
    }
}
