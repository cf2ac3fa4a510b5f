package z4;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.work.impl.WorkDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for an R8-merged static holder (also the base of m6.g_2): R is room's DBUtil.query, S activity-compose's rememberLauncherForActivityResult, k foundation's
 * bringIntoView; H is the app's catalog parser (app.work.CatalogParser).
 */
public abstract class f_2 {
    public static Cursor R(WorkDatabase database, b4.q_2 query, boolean maybeCopy) {
        // maybeCopy is ignored here, whereas Room's DBUtil.query may copy a windowed cursor into
        // memory.
        return database.query(query);
    }

    /** The app's catalog parser. */
    public static app.catalog.Catalog H(String json) throws app.errors.JsonException {
        return app.work.CatalogParser.parse(json);
    }

    /** rememberLauncherForActivityResult(contract, onResult): registered once with the activity's registry. */
    public static ManagedActivityResultLauncher S(f.a_2 contract, Function1 onResult, n0.e0_2 composer) {
        Context context = (Context) composer.j(androidx.compose.ui.platform.AndroidCompositionLocalsKt.LocalContext);
        Object launcher = composer.P();
        if (launcher == n0.j_2.a) {
            // onResult stays fixed and the registration is never released, whereas the library
            // follows the latest callback and unregisters on dispose.
            launcher = activity(context).getActivityResultRegistry().register(contract, onResult);
            composer.j0(launcher);
        }
        return (ManagedActivityResultLauncher) launcher;
    }

    /** bringIntoView(node, rect): with no layout there is nothing to scroll into view. */
    public static Object k(modifier.ModifierNode node, j1.c_2 rect) {
        return Unit.INSTANCE;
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
