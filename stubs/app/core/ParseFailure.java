package app.core;

/** Stand-in for the Compose runtime's source-information parse error (R8 placed it here). */
public final class ParseFailure extends RuntimeException {
    public ParseFailure(String message) {
        super(message);
    }
}
