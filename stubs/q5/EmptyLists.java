package q5;

import java.util.List;

/** Stand-in for kotlin.collections.EmptyList under a renamed class: EMPTY is EmptyList.INSTANCE. */
public class EmptyLists {
    public static final List<Object> EMPTY = s_2.d;

    protected EmptyLists() {
    }
}
