package j;

/** Stand-in for androidx.collection.ScatterSet: a is its metadata (one control byte per slot, below 128 when full), b its elements by slot. */
public class m0_2 {
    public long[] a = s0_2.a;
    public Object[] b = new Object[0];
}
