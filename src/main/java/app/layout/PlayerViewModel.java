/*
 * Orders a tree of IdleState nodes for reading. collectLeaves picks the nodes that pass the
 * filters. buildLineOrder groups them into lines by overlapping vertical extent, sorts the lines
 * with Direction.BY_LINE and the nodes of each line by layout direction, then re-sorts the list
 * with IndexComparator. Last, it splices in each expanded node's children, which a nested
 * buildLineOrder call has ordered and stored in a RunMap under the node's id.
 */
package app.layout;

import geometry.Rect2;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import maps.RunMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public abstract class PlayerViewModel {
    // Index 0 is used for right-to-left layouts, index 1 for left-to-right ones.
    public static final Comparator[] COMPARATORS = new Comparator[]{new ComparatorAdapter(new ComparatorAdapter(Direction.RIGHT_TO_LEFT)), new ComparatorAdapter(new ComparatorAdapter(Direction.LEFT_TO_RIGHT))};
    public static final SortKey SORT_KEY = SortKey.INSTANCE;

    /**
     * idleState only supplies the layout direction; an empty list gives an empty result.
     */
    public static final ArrayList buildLineOrder(IdleState idleState, filter.NodeFilter nodeFilter, filter.NodeFilter nodeFilter2, List list) {
        RunMap emptyMap = maps.RunMapHolder.EMPTY;
        RunMap allRuns = new RunMap();
        ArrayList leaves = new ArrayList();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            collectLeaves((IdleState) list.get(i), leaves, nodeFilter, nodeFilter2, allRuns);
        }
        // Direction comes from idleState's config, not from the nodes in list.
        boolean isRtl = idleState.config.layoutDirection == text.TextDirection.Rtl;
        ArrayList lines = new ArrayList(leaves.size() / 2);
        int lastIndex = CollectionsKt.getLastIndex(leaves);
        if (lastIndex >= 0) {
            // Leaves whose vertical extents overlap are grouped into the same line.
            for (int i2 = 0; i2 <= lastIndex; i2++) {
                IdleState leaf = (IdleState) leaves.get(i2);
                float leafTop = leaf.debugVisual().top;
                float leafBottom = leaf.debugVisual().bottom;
                // A zero-height leaf always starts its own line, and a line started that way never
                // takes other leaves.
                boolean noHeight = leafTop >= leafBottom;
                boolean added = false;
                int lastLineIndex = CollectionsKt.getLastIndex(lines);
                if (lastLineIndex >= 0) {
                    for (int i3 = 0; i3 <= lastLineIndex; i3++) {
                        Rect2 line = (Rect2) ((Pair) lines.get(i3)).getFirst();
                        float lineTop = line.top;
                        float lineBottom = line.bottom;
                        if (!noHeight && !(lineTop >= lineBottom) && Math.max(leafTop, lineTop) < Math.min(leafBottom, lineBottom)) {
                            // The line's band narrows to the overlap, 20..30 in that example, and
                            // the first matching line wins.
                            Rect2 merged = new Rect2(Math.max(line.left, 0.0f), Math.max(line.top, leafTop), Math.min(line.right, Float.POSITIVE_INFINITY), Math.min(lineBottom, leafBottom));
                            lines.set(i3, new Pair(merged, ((Pair) lines.get(i3)).getSecond()));
                            ((List) ((Pair) lines.get(i3)).getSecond()).add(leaf);
                            added = true;
                            break;
                        }
                    }
                }
                if (!added) {
                    lines.add(new Pair(leaf.debugVisual(), CollectionsKt.mutableListOf(new IdleState[]{leaf})));
                }
            }
        }
        CollectionsKt.sortWith(lines, Direction.BY_LINE);
        ArrayList sorted = new ArrayList();
        // Each line's nodes are sorted with this comparator before the lines are concatenated in
        // BY_LINE order.
        Comparator comparator = COMPARATORS[isRtl ? 0 : 1];
        int size2 = lines.size();
        for (int i4 = 0; i4 != size2; i4++) {
            Pair lineLeaves = (Pair) lines.get(i4);
            CollectionsKt.sortWith((List) lineLeaves.getSecond(), comparator);
            sorted.addAll((Collection) lineLeaves.getSecond());
        }
        // sortWith is stable, so nodes this comparator ranks equal keep the line order built
        // above.
        CollectionsKt.sortWith(sorted, new IndexComparator(0, SORT_KEY));
        // Splice each group's own ordering in after its node; the node itself is dropped when it is filtered out.
        int i5 = 0;
        while (i5 <= CollectionsKt.getLastIndex(sorted)) {
            IdleState n = (IdleState) sorted.get(i5);
            List<IdleState> run = (List) allRuns.get(n.id);
            if (run != null) {
                if (!((Boolean) nodeFilter2.apply(n)).booleanValue()) {
                    sorted.remove(i5);
                } else {
                    i5 += 1;
                }
                // The run lands where the node stood or right after it, and the index skips past
                // it, because its own call already spliced any nested runs.
                sorted.addAll(i5, run);
                i5 += run.size();
            } else {
                i5 += 1;
            }
        }
        return sorted;
    }

    /**
     * Walks one subtree, appending nodes that pass nodeFilter and are either expanded or accepted
     * by nodeFilter2. An expanded node's children are not walked here; a nested buildLineOrder
     * orders them and stores them in runMap under the node's id.
     */
    public static final void collectLeaves(IdleState idleState, ArrayList arrayList, filter.NodeFilter nodeFilter, filter.NodeFilter nodeFilter2, RunMap runMap) {
        Object value = idleState.state.entries.get(EmptyState.KEY);
        // A missing entry means not expanded.
        boolean expanded = ((Boolean) (value == null ? Boolean.FALSE : value)).booleanValue();
        if (expanded || ((Boolean) nodeFilter2.apply(idleState)).booleanValue()) {
            if (((Boolean) nodeFilter.apply(idleState)).booleanValue()) {
                arrayList.add(idleState);
            }
        }
        if (expanded) {
            runMap.put(idleState.id, buildLineOrder(idleState, nodeFilter, nodeFilter2, IdleState.childrenOf(7, idleState)));
            return;
        }
        // A node's children are visited even when the node itself was rejected.
        List<IdleState> childrenOf = IdleState.childrenOf(7, idleState);
        int size = childrenOf.size();
        for (int i = 0; i != size; i++) {
            collectLeaves(childrenOf.get(i), arrayList, nodeFilter, nodeFilter2, runMap);
        }
    }
}
