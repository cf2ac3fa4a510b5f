package j;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Stand-in for the iterator of kotlin.sequences.TransformingSequence (m6.c_2 kind 1), which R8
 * placed in this package: each element of the input sequence passed through the function.
 */
public final class j0_2 implements Iterator<Object> {
    private final Iterator<?> source;
    private final Function1<Object, ?> transformer;

    @SuppressWarnings("unchecked")
    public j0_2(m6.c_2 sequence) {
        this.source = ((Sequence<?>) sequence.b).iterator();
        this.transformer = (Function1<Object, ?>) sequence.c;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return transformer.invoke(source.next());
    }
}
