package m6;

import java.util.Iterator;
import kotlin.sequences.Sequence;
import q5.r_2;

/**
 * A sequence that returns no values.
 */
public final class b_2 implements Sequence {
    /**
     * Single shared instance, and every iterator() call returns the same r_2.d object.
     */
    public static final b_2 a = new b_2();

    @Override
    public Iterator iterator() {
        return r_2.d;
    }
}
