package c0;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/** Stand-in for foundation's FloatingTextActionModeCallback: hands the action mode to its callback. */
public class v_2 extends ActionMode.Callback2 {
    /**
     * Without an onGetContentRect override, Callback2's default uses the whole view's bounds, not
     * the toolbar's rect.
     */
    private final f_2 callback;

    public v_2(f_2 callback) {
        this.callback = callback;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return callback.onCreate(mode, menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return callback.onPrepare(mode, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return callback.onItemClicked(mode, item);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        callback.onDestroy(mode);
    }
}
