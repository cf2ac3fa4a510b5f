package androidx.activity;

import android.app.Activity;
import android.content.Intent;

/** Stand-in for androidx.activity.ComponentActivity: an Activity that hands activity results to its ActivityResultRegistry. */
public class ComponentActivity extends Activity {
    private final b.l_2 activityResultRegistry = new b.l_2(this);

    public final b.l_2 getActivityResultRegistry() {
        return activityResultRegistry;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!activityResultRegistry.a(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
