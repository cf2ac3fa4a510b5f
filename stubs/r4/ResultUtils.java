package r4;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for kotlin.ResultKt.createFailure under another renamed class (data.ResultUtils);
 * sha256Hex is the app's file hash and hands on to app.util.CompatUtils.sha256Hex.
 */
public class ResultUtils extends data.ResultUtils {
    protected ResultUtils() {
    }

    public static Object createFailure(Throwable exception) {
        return failure(exception);
    }

    /** SHA-256 of the file's bytes, 64 lowercase hex digits. */
    public static String sha256Hex(File file) throws IOException, NoSuchAlgorithmException {
        return app.util.CompatUtils.sha256Hex(file);
    }
}
