package n0;

/** Stand-in for androidx.compose.runtime.MutableLongState: g() reads, h(v) writes. */
public class c1_2 {
    /**
     * A plain volatile field: reads are not observed and writes start no recomposition, unlike the
     * snapshot state of Compose.
     */
    private volatile long value;

    public c1_2(long value) {
        this.value = value;
    }

    public long g() {
        return value;
    }

    public void h(long newValue) {
        value = newValue;
    }
}
