package c0;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/** Stand-in for foundation's text-toolbar callback: what an action mode asks of it. */
public interface f_2 {
    boolean onCreate(ActionMode mode, Menu menu);

    boolean onPrepare(ActionMode mode, Menu menu);

    boolean onItemClicked(ActionMode mode, MenuItem item);

    void onDestroy(ActionMode mode);
}
