package app.background;

import android.app.Application;

public abstract class ProcessNames {
    /**
     * Application.getProcessName exists only from API 28.
     */
    public static String currentProcessName() {
        String processName = Application.getProcessName();
        f6.k_2.d(processName, "getProcessName()");
        return processName;
    }
}
