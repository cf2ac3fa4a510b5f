/*
 * Unlike IntRect, a data class, this defines no equals, so two rects with equal edges are not
 * equal.
 */
package geometry;

/** Renamed spelling of androidx.compose.ui.unit.IntRect. */
public class NodeState {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public NodeState(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public String toString() {
        return "IntRect.fromLTRB(" + left + ", " + top + ", " + right + ", " + bottom + ")";
    }
}
