package r4;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for kotlin.ResultKt.createFailure under another renamed class (data.ResultUtils);
 * sha256Hex is the file hash the app also has as CompatUtils.sha256Hex, here on the JDK's digest.
 */
public class ResultUtils extends data.ResultUtils {
    protected ResultUtils() {
    }

    public static Object createFailure(Throwable exception) {
        return failure(exception);
    }

    /** SHA-256 of the file's bytes, 64 lowercase hex digits. */
    public static String sha256Hex(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[65536];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                digest.update(buffer, 0, n);
            }
        }
        return app.library.Hex.toHex(digest.digest());
    }
}
