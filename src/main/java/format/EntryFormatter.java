package format;

import kotlin.jvm.functions.Function1;

/**
 * R8-merged transform lambdas of joinToString (a Function1 whose invoke is format); the packs area
 * owns the merged kinds.
 */
public abstract class EntryFormatter implements Function1<Object, CharSequence> {
    public abstract CharSequence format(Object element);

    @Override
    public CharSequence invoke(Object element) {
        return format(element);
    }
}
