package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.compose.ManagedActivityResultLauncher;
import java.util.HashMap;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for androidx.activity.result.ActivityResultRegistry: register gives a launcher its
 * request code; dispatchResult(requestCode, resultCode, data) hands the contract's parsed result
 * to the launcher's callback.
 */
public final class ActivityResultRegistry {
    private static final int INITIAL_REQUEST_CODE = 0x10000;

    private final Activity activity;
    private final HashMap<Integer, ManagedActivityResultLauncher> launchers = new HashMap<>();
    private int nextRequestCode = INITIAL_REQUEST_CODE;

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public final ManagedActivityResultLauncher register(f.a_2 contract, Function1 onResult) {
        // Sequential codes; the library draws random free codes from 0x10000.
        ManagedActivityResultLauncher launcher = new ManagedActivityResultLauncher(this, nextRequestCode++, contract, onResult);
        launchers.put(launcher.requestCode, launcher);
        return launcher;
    }

    /** Starts the contract's intent for a result under the launcher's request code. */
    public final void onLaunch(int requestCode, f.a_2 contract, Object input) {
        // No synchronous-result, permission or IntentSender branch as in the library; always
        // startActivityForResult.
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
    }

    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        ManagedActivityResultLauncher launcher = launchers.get(requestCode);
        if (launcher == null) {
            return false;
        }
        launcher.onResult.invoke(launcher.contract.parseResult(resultCode, data));
        return true;
    }
}
