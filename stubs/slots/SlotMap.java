package slots;

/** Renamed spelling of androidx.collection's open-addressing map: metadata words and values. */
public class SlotMap {
    public long[] metadata = new long[]{0x8080808080808080L, 0x8080808080808080L};
    public Object[] values = new Object[8];

    public SlotMap() {
    }

    public void clear() {
        java.util.Arrays.fill(metadata, 0x8080808080808080L);
        java.util.Arrays.fill(values, null);
    }
}
