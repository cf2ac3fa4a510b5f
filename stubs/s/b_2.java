package s;

/** Stand-in for foundation's InlineClassHelper: c(message) throws IllegalStateException. */
public final class b_2 {
    private b_2() {
    }

    public static void c(String message) {
        throw new IllegalStateException(message);
    }
}
