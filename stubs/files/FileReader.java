package files;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import kotlin.io.FilesKt;
import kotlin.io.OnErrorAction;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

/**
 * Stand-in for kotlin.io.FilesKt under a renamed class (text in UTF-8); the other spellings of
 * these file functions extend it.
 */
public class FileReader {
    protected FileReader() {
    }

    public static byte[] readBytes(File file) {
        return FilesKt.readBytes(file);
    }

    public static void writeBytes(File file, byte[] bytes) {
        FilesKt.writeBytes(file, bytes);
    }

    public static String readText(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }

    public static void writeText(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }

    public static void appendText(File file, String text) {
        FilesKt.appendText(file, text, Charsets.UTF_8);
    }

    public static void forEachLine(File file, Charset charset, Function1<? super String, ?> action) {
        @SuppressWarnings("unchecked")
        Function1<String, kotlin.Unit> unitAction = (Function1<String, kotlin.Unit>) action;
        FilesKt.forEachLine(file, charset, unitAction);
    }

    public static File copyTo(File source, File target, boolean overwrite) {
        return FilesKt.copyTo(source, target, overwrite, 8 * 1024);
    }

    /** copyRecursively(target) with the stdlib's defaults: no overwrite, and any error is thrown. */
    public static boolean copyRecursively(File source, File target) {
        return FilesKt.copyRecursively(source, target, false, (file, error) -> FileReader.<RuntimeException>rethrow(error));
    }

    public static boolean deleteRecursively(File file) {
        return FilesKt.deleteRecursively(file);
    }

    public static String toRelativeString(File file, File base) {
        return FilesKt.toRelativeString(file, base);
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> OnErrorAction rethrow(IOException error) throws E {
        throw (E) error;
    }
}
