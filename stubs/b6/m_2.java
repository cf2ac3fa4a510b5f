package b6;

import java.io.File;
import java.nio.charset.Charset;

import kotlin.jvm.functions.Function1;

/** Stand-in for kotlin.io.FilesKt under its obfuscated name (the members of files.FileReader). */
public final class m_2 extends files.FileReader {
    private m_2() {
    }

    public static String a0(File file) {
        return readText(file);
    }

    public static void d0(File file, String text) {
        writeText(file, text);
    }

    public static void S(File file, String text) {
        appendText(file, text);
    }

    public static File U(File source, File target, boolean overwrite) {
        return copyTo(source, target, overwrite);
    }

    public static void W(File file, Charset charset, Function1<? super String, ?> action) {
        forEachLine(file, charset, action);
    }

    public static byte[] Z(File file) {
        return readBytes(file);
    }
}
