package core;

/**
 * Stand-in for kotlin.Pair under a renamed class (p5.g_2, so a pair built under either name reads
 * under the other); its callers read the values as the fields first and second.
 */
public class Pair<A, B> extends p5.g_2 {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }
}
