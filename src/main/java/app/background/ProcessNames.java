/*
 * Returns the current process name from Application.getProcessName, throwing a
 * NullPointerException if it is null.
 */
package app.background;

import android.app.Application;
import kotlin.jvm.internal.Intrinsics;

public abstract class ProcessNames {
    public static String currentProcessName() {
        String processName = Application.getProcessName();
        Intrinsics.checkNotNullExpressionValue(processName, "getProcessName()");
        return processName;
    }
}
