package q5;

import java.util.Set;

import kotlin.collections.SetsKt;

/** Stand-in for kotlin.collections.EmptySet under its obfuscated name: d is its instance. */
public final class u_2 {
    public static final Set<Object> d = SetsKt.emptySet();

    private u_2() {
    }
}
