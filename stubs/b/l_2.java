package b;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for androidx.activity.result.ActivityResultRegistry: register gives a launcher its
 * request code; a(requestCode, resultCode, data) is dispatchResult, handing the contract's parsed
 * result to the launcher's callback.
 */
public final class l_2 {
    private static final int INITIAL_REQUEST_CODE = 0x10000;

    private final Activity activity;
    private final HashMap<Integer, c.k_2> launchers = new HashMap<>();
    private int nextRequestCode = INITIAL_REQUEST_CODE;

    public l_2(Activity activity) {
        this.activity = activity;
    }

    public final c.k_2 register(f.a_2 contract, Function1 onResult) {
        c.k_2 launcher = new c.k_2(this, nextRequestCode++, contract, onResult);
        launchers.put(launcher.requestCode, launcher);
        return launcher;
    }

    /** Starts the contract's intent for a result under the launcher's request code. */
    public final void onLaunch(int requestCode, f.a_2 contract, Object input) {
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
    }

    public final boolean a(int requestCode, int resultCode, Intent data) {
        c.k_2 launcher = launchers.get(requestCode);
        if (launcher == null) {
            return false;
        }
        launcher.onResult.invoke(launcher.contract.parseResult(resultCode, data));
        return true;
    }
}
