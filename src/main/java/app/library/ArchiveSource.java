package app.library;

/** Un archivo por entradas. */
public interface ArchiveSource {
    String describe();
    /**
     * Listing may perform I/O and can fail with IOException.
     */
    java.util.ArrayList listFiles() throws java.io.IOException;
}
