package o1;

/** Stand-in for androidx.compose.ui.graphics.layer.view.ViewLayerContainer. */
public class b_2 extends a_2 {
    public b_2(android.content.Context context) {
        super(context);
    }
}
