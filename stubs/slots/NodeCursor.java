package slots;

/**
 * Renamed spelling of androidx.compose.runtime.SlotReader over a slot table laid out 5 ints a group
 * (key, flags, parent, size, first slot); flag 0x40000000 marks a node, 0x20000000 group data.
 */
public class NodeCursor {
    public final int[] groups;
    public final Object[] slots;
    public final primitives.IntList keys;

    public NodeCursor(int[] groups, Object[] slots) {
        this.groups = groups;
        this.slots = slots;
        this.keys = new primitives.IntList();
        for (int g = 0; g < groups.length / 5; g++) {
            keys.add(groups[g * 5]);
        }
    }

    public int keyOf(int group) {
        return groups[group * 5];
    }

    public boolean isNode(int group) {
        return (groups[group * 5 + 1] & 0x40000000) != 0;
    }

    public boolean hasData(int group) {
        return (groups[group * 5 + 1] & 0x20000000) != 0;
    }

    public boolean hasChildren(int group) {
        return groups[group * 5 + 3] > 1;
    }

    public int parentOf(int group) {
        return groups[group * 5 + 2];
    }

    /** The group's data slot. */
    public Object dataOf(int group, int[] table) {
        return slots[table[group * 5 + 4]];
    }

    public Object valueOf(int group, int index) {
        return slots[groups[group * 5 + 4] + index];
    }

    public NodeEntry entryAt(int group) {
        return new NodeEntry(group);
    }
}
