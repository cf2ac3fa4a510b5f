/*
 * Offers two static helpers that close a resource after a block. Each passes along the throwable
 * that ended the block, if any, so the Kotlin standard library's closeFinally can attach a close
 * failure to it as suppressed.
 */
package outcomes;

import java.io.Closeable;
import kotlin.io.CloseableKt;
import kotlin.jdk7.AutoCloseableKt;

/**
 * Resultado del paso de activación (InstallSuccess, InstallFailure). R8 merged the stdlib's
 * closeFinally helpers of `use {}` into this class.
 */
public abstract class InstallResult {

    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        AutoCloseableKt.closeFinally(closeable, cause);
    }

    public static void closeStreamFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
