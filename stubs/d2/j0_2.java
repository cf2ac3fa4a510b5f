package d2;

/** Stand-in for androidx.compose.ui.node.LayoutNodeDrawScope: d is its canvas draw scope. */
public class j0_2 implements a3.c_2 {
    public final m1.b_2 d;
    private final Object layoutDirection;

    public j0_2(m1.b_2 canvasDrawScope, Object layoutDirection) {
        this.d = canvasDrawScope;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public float c() {
        return d.c();
    }

    public Object getLayoutDirection() {
        return layoutDirection;
    }
}
