package o1;

import android.content.Context;
import android.view.ViewGroup;

/** Stand-in for androidx.compose.ui.graphics.layer.view.DrawChildContainer. */
public class a_2 extends ViewGroup {
    public a_2(Context context) {
        // Leaves child clipping on, while the library's container turns clipChildren off.
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
