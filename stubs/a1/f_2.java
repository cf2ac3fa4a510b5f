/*
 * Reads resolveResult once and drops next, so c stays fixed; the Compose class keeps both to tell
 * later whether the resolved typeface changed.
 */
package a1;

/**
 * Stand-in for androidx.compose.ui.text's TypefaceDirtyTrackerLinkedList (R8 also used this class
 * for the composer's change list, left null here): c is the typeface resolved when it was made.
 */
public class f_2 {
    public final Object c;
    /** AtomicInt counter. */
    public final x0.a_2 a = new x0.a_2();

    public f_2(n0.h2_2 resolveResult, f_2 next) {
        this.c = resolveResult.getValue();
    }
}
