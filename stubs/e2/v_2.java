package e2;

import android.content.Context;
import android.view.ViewGroup;

/** Stand-in for androidx.compose.ui.platform.AndroidComposeView: a view group with nothing laid out. */
public class v_2 extends ViewGroup {
    public v_2(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
