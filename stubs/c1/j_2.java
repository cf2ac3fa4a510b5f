package c1;

/** Stand-in for an object's location in the slot table: a the group, b the slot (null for the node). */
public class j_2 {
    public final int a;
    public final Integer b;

    public j_2(int group, Integer slot) {
        this.a = group;
        this.b = slot;
    }
}
