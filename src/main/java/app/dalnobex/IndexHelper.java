package app.dalnobex;

public abstract class IndexHelper {
    // Maps a one-based value to zero-based; zero is rejected.
    public static int toZeroBased(int value) {
        if (value == 0) {
            // Throwing null raises a NullPointerException. A value of 1 becomes 0.
            throw null;
        }
        return value - 1;
    }
}
