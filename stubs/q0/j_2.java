package q0;

/** Stand-in for SlotTableKt's group helpers: b is the first slot of a group (5 ints a group, slot start last). */
public final class j_2 {
    private j_2() {
    }

    public static int b(int group, int[] groups) {
        return groups[group * 5 + 4];
    }
}
