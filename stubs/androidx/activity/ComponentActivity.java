package androidx.activity;

/** Stand-in for androidx.activity.ComponentActivity (placeholder; the androidx helper's class). */
public class ComponentActivity extends android.app.Activity {
    private final b.l_2 registry = new b.l_2();

    public final b.l_2 getActivityResultRegistry() {
        return registry;
    }
}
