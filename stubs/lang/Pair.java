package lang;

/** Stand-in for kotlin.Pair under another renamed class (core.Pair). */
public final class Pair<A, B> extends core.Pair<A, B> {
    public Pair(A first, B second) {
        super(first, second);
    }
}
