package core;

/** Stand-in for kotlin.Pair under a renamed class whose callers read the fields first and second. */
public class Pair<A, B> {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
