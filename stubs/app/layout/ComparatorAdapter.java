package app.layout;

import java.util.Comparator;

/**
 * Renamed spelling of the R8-merged thenBy comparators of compose-ui's semantics sort: ties of a
 * bounds comparator (a Direction) go by the layout nodes' place order, ties of that by node id.
 */
public final class ComparatorAdapter implements Comparator<Object> {
    public final Comparator<Object> first;

    public ComparatorAdapter(Comparator<Object> first) {
        this.first = first;
    }

    @Override
    public int compare(Object a, Object b) {
        int r = first.compare(a, b);
        if (r != 0) {
            return r;
        }
        IdleState x = (IdleState) a;
        IdleState y = (IdleState) b;
        // Compose compares zIndex before place order and node ids after it; here equal place
        // orders give 0.
        return first instanceof Direction ? Integer.compare(x.layoutNode.placeOrder, y.layoutNode.placeOrder) : Integer.compare(x.id, y.id);
    }
}
