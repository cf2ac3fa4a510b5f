package app.core;

/** Stand-in for Compose runtime's source-information parse error, thrown by JsonParser's mode-1 (source-information) members. */
public final class ParseFailure extends Exception {
    public ParseFailure(String message) {
        super(message);
    }
}
