package slots;

/**
 * Renamed spelling of androidx.compose.runtime.SlotWriter over a slot table laid out as NodeCursor
 * reads it: index/end the current group, groups the table, sparse the group aux data.
 */
public class NodeState {
    public final int[] groups;
    public final Object[] slots;
    public int index;
    public int end;
    public boolean dirty;
    public int totalSize;
    public primitives.SparseArray sparse;
    private final java.util.ArrayDeque<Integer> open = new java.util.ArrayDeque<>();

    public NodeState(int[] groups, Object[] slots) {
        this.groups = groups;
        this.slots = slots;
        this.totalSize = slots.length;
        this.end = groups.length / 5;
    }

    public int count() {
        return groups.length / 5;
    }

    /** Opens the group at index. */
    public void startGroup() {
        open.push(end);
        end = index + groups[index * 5 + 3];
        index++;
    }

    /** Closes the current group. */
    public void endGroup() {
        index = end;
        end = open.isEmpty() ? count() : open.pop();
    }

    public boolean isNodeAt(int group) {
        return (groups[group * 5 + 1] & 0x40000000) != 0;
    }

    /** The parent of group. */
    public int findNode(int group, int[] table) {
        return table[group * 5 + 2];
    }

    public int groupIndex(int group) {
        return group;
    }

    public int sizeOf(int groupIndex, int[] table) {
        return table[groupIndex * 5 + 3];
    }

    public int slotOf(int group) {
        return groups[group * 5 + 4];
    }

    public Object valueAt(int group) {
        return slots[slotOf(group)];
    }

    public Object dataAt(int group) {
        return slots[slotOf(group)];
    }

    /** The applier index of group: the nodes before it. */
    public int applierIndex(int group) {
        int nodes = 0;
        for (int g = 0; g < group; g++) {
            if (isNodeAt(g)) {
                nodes++;
            }
        }
        return nodes;
    }
}
