package files;

import java.io.File;
import java.io.IOException;

import kotlin.io.FilesKt;
import kotlin.io.OnErrorAction;

/**
 * Stand-in for kotlin.io.FilesKt.copyRecursively under a renamed class: Java cannot leave out its
 * error handler, whose default rethrows.
 */
public class FileReader {
    protected FileReader() {
    }

    /** copyRecursively(target) with the stdlib's defaults: no overwrite, and any error is thrown. */
    public static boolean copyRecursively(File source, File target) {
        return FilesKt.copyRecursively(source, target, false, (file, error) -> FileReader.<RuntimeException>rethrow(error));
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> OnErrorAction rethrow(IOException error) throws E {
        throw (E) error;
    }
}
