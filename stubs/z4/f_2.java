package z4;

import android.content.Context;
import android.content.ContextWrapper;

/** Stand-in for the Compose members of this R8-merged holder: S is rememberLauncherForActivityResult, k bringIntoView. */
public final class f_2 {
    private f_2() {
    }

    /** rememberLauncherForActivityResult(contract, onResult): registered once with the activity's registry. */
    public static c.k_2 S(f.a_2 contract, e6.c_2 onResult, n0.e0_2 composer) {
        Context context = (Context) composer.j(androidx.compose.ui.platform.AndroidCompositionLocalsKt.LocalContext);
        Object launcher = composer.P();
        if (launcher == n0.j_2.a) {
            launcher = activity(context).getActivityResultRegistry().register(contract, onResult);
            composer.j0(launcher);
        }
        return (c.k_2) launcher;
    }

    /** bringIntoView(node, rect): with no layout there is nothing to scroll into view. */
    public static Object k(modifier.ModifierNode node, j1.c_2 rect) {
        return p5.n_2.a;
    }

    private static androidx.activity.ComponentActivity activity(Context context) {
        Context c = context;
        while (!(c instanceof androidx.activity.ComponentActivity)) {
            if (!(c instanceof ContextWrapper)) {
                throw new IllegalStateException("no ComponentActivity in the composition's context");
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return (androidx.activity.ComponentActivity) c;
    }
}
