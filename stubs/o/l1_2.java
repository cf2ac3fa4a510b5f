package o;

/** Stand-in for androidx.compose.foundation.ScrollState: the scroll position, never moved here. */
public class l1_2 {
    /**
     * initial is dropped; ScrollState starts its value there.
     */
    public l1_2(int initial) {
    }
}
