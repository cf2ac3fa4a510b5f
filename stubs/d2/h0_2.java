package d2;

/**
 * Stand-in for androidx.compose.ui.node.LayoutNode: keeps the modifier the setter gives it.
 * Nothing is measured, placed or drawn.
 */
public class h0_2 {
    public d1.p_2 modifier = d1.m_2.a;
    public platform.ViewConfig viewConfiguration = new platform.ViewConfig(8.0F);
    public text.TextDirection layoutDirection = text.TextDirection.Ltr;
    /** The order it was placed in among its siblings; nothing is placed here, so it stays not placed. */
    public int placeOrder = Integer.MAX_VALUE;

    public h0_2() {
    }

    /** hitTest(pointerPosition, hitResult, pointerType, isTouchEvent): with no layout nothing is hit. */
    public void z(long pointerPosition, p_2 hitTestResult, int pointerType, boolean isTouchEvent) {
    }
}
