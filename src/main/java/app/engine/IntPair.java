package app.engine;

/**
 * Pair of ints; both are final and set only in the constructor.
 */
public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int i, int i2) {
        this.first = i;
        this.second = i2;
    }
}
