package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import androidx.activity.result.ActivityResultRegistry;

/** Stand-in for androidx.activity.ComponentActivity: an Activity that hands activity results to its ActivityResultRegistry. */
public class ComponentActivity extends Activity {
    private final ActivityResultRegistry activityResultRegistry = new ActivityResultRegistry(this);

    public final ActivityResultRegistry getActivityResultRegistry() {
        return activityResultRegistry;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
