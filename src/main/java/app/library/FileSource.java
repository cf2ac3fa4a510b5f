/*
 * Adapts one java.io.File to InputSource and names it by the file's last path segment.
 */
package app.library;

/** Un fichero suelto a verificar. */
public final class FileSource implements InputSource {
    public final java.io.File file;

    public FileSource(java.io.File file) {
        this.file = file;
    }

    @Override
    public final java.io.InputStream open() throws java.io.FileNotFoundException {
        // Each call opens a fresh stream, which the caller must close.
        return new java.io.FileInputStream(file);
    }

    @Override
    public final String getName() {
        return file.getName();
    }
}
