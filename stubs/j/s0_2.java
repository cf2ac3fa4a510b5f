package j;

/** Stand-in for androidx.collection.ScatterMapKt: a is EmptyGroup, the metadata of an empty table (a sentinel byte then empty bytes). */
public final class s0_2 {
    public static final long[] a = {0x80808080808080FFL, -1L};

    private s0_2() {
    }
}
