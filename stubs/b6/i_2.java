package b6;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Stand-in for the iterator of kotlin.sequences.FilteringSequence (m6.c_2 kind 0) under its
 * obfuscated name: the elements of the input sequence for which the function gives true, as
 * the stdlib's filter gives them.
 */
public class i_2 implements Iterator<Object> {
    private final Iterator<Object> filtered;

    @SuppressWarnings("unchecked")
    public i_2(m6.c_2 sequence) {
        Function1<Object, ?> predicate = (Function1<Object, ?>) sequence.c;
        this.filtered = SequencesKt.filter((Sequence<Object>) sequence.b,
                item -> Boolean.TRUE.equals(predicate.invoke(item))).iterator();
    }

    @Override
    public boolean hasNext() {
        return filtered.hasNext();
    }

    @Override
    public Object next() {
        return filtered.next();
    }
}
