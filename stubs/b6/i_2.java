package b6;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Stand-in for the iterator of kotlin.sequences.FilteringSequence (m6.c_2 kind 0) under its
 * obfuscated name: the elements of the input sequence for which the function gives true.
 */
public class i_2 implements Iterator<Object> {
    private final Iterator<?> source;
    private final Function1<Object, ?> predicate;
    private int nextState = -1;
    private Object nextItem;

    @SuppressWarnings("unchecked")
    public i_2(m6.c_2 sequence) {
        this.source = ((Sequence<?>) sequence.b).iterator();
        this.predicate = (Function1<Object, ?>) sequence.c;
    }

    private void calcNext() {
        while (source.hasNext()) {
            Object item = source.next();
            if (Boolean.TRUE.equals(predicate.invoke(item))) {
                nextItem = item;
                nextState = 1;
                return;
            }
        }
        nextState = 0;
    }

    @Override
    public boolean hasNext() {
        if (nextState == -1) {
            calcNext();
        }
        return nextState == 1;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object result = nextItem;
        nextItem = null;
        nextState = -1;
        return result;
    }
}
