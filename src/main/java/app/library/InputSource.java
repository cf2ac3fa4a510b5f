package app.library;

/** Un origen de entrada: fichero o content-uri. */
public interface InputSource {
    /**
     * Callers own the returned stream and must close it.
     */
    java.io.InputStream open() throws java.io.IOException;
    String getName();
}
