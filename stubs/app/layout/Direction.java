package app.layout;

import java.util.Comparator;
import kotlin.Pair;

/**
 * Renamed spelling of compose-ui's semantics bounds comparators: LEFT_TO_RIGHT and RIGHT_TO_LEFT
 * order nodes by their bounds in the window for that reading direction; BY_LINE orders lines (pairs
 * of a band and its nodes) from top to bottom.
 */
public enum Direction implements Comparator<Object> {
    LEFT_TO_RIGHT {
        @Override
        public int compare(Object a, Object b) {
            geometry.Rect2 ab = ((IdleState) a).debugVisual();
            geometry.Rect2 bb = ((IdleState) b).debugVisual();
            int r = Float.compare(ab.left, bb.left);
            r = r != 0 ? r : Float.compare(ab.top, bb.top);
            r = r != 0 ? r : Float.compare(ab.bottom, bb.bottom);
            return r != 0 ? r : Float.compare(ab.right, bb.right);
        }
    },
    RIGHT_TO_LEFT {
        @Override
        public int compare(Object a, Object b) {
            geometry.Rect2 ab = ((IdleState) a).debugVisual();
            geometry.Rect2 bb = ((IdleState) b).debugVisual();
            int r = Float.compare(bb.right, ab.right);
            r = r != 0 ? r : Float.compare(ab.top, bb.top);
            r = r != 0 ? r : Float.compare(ab.bottom, bb.bottom);
            return r != 0 ? r : Float.compare(bb.left, ab.left);
        }
    },
    BY_LINE {
        @Override
        public int compare(Object a, Object b) {
            geometry.Rect2 ab = (geometry.Rect2) ((Pair) a).getFirst();
            geometry.Rect2 bb = (geometry.Rect2) ((Pair) b).getFirst();
            int r = Float.compare(ab.top, bb.top);
            return r != 0 ? r : Float.compare(ab.bottom, bb.bottom);
        }
    }
}
