package app.audio;

/**
 * Both fields are final, so a pair never changes once built.
 */
public final class IntPair {
        public final int first, second;
        // the third argument is not stored
        public IntPair(int f, int s, long s2) { first = f; second = s; }
    }
