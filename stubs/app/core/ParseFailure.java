package app.core;

/** Stand-in for Compose runtime's source-information parse error (JsonParser's mode-1 members are that parser). */
public final class ParseFailure extends RuntimeException {
    public ParseFailure(String message) {
        super(message);
    }
}
