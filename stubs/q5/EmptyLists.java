package q5;

import java.util.List;

/** Stand-in for kotlin.collections.EmptyList under a renamed class: EMPTY is q5.s_2.d. */
public class EmptyLists {
    public static final List<Object> EMPTY = s_2.d;

    protected EmptyLists() {
    }
}
