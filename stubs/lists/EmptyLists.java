package lists;

/** Stand-in for kotlin.collections.EmptyList under another renamed class (q5.EmptyLists). */
public final class EmptyLists extends q5.EmptyLists {
    private EmptyLists() {
    }
}
