package q5;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections.EmptyIterator under its obfuscated name: d is its instance. */
public final class r_2 {
    public static final Iterator<Object> d = CollectionsKt.emptyList().iterator();

    private r_2() {
    }
}
