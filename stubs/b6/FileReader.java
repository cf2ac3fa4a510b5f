package b6;

/** Stand-in for kotlin.io.FilesKt under another renamed class (files.FileReader). */
public final class FileReader extends files.FileReader {
    private FileReader() {
    }
}
