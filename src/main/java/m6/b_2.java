package m6;

import java.util.Iterator;
import kotlin.collections.EmptyIterator;
import kotlin.sequences.Sequence;

/**
 * A sequence that returns no values.
 */
public final class b_2 implements Sequence {
    /**
     * Single shared instance, and every iterator() call returns the same EmptyIterator.INSTANCE object.
     */
    public static final b_2 a = new b_2();

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
