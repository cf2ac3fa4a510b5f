package checks;

/** Stand-in for the libraries' outlined throw helpers under a renamed class. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwNoSuchElement(String message) {
        throw new java.util.NoSuchElementException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
