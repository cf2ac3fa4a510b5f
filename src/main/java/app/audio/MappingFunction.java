/*
 * Adapts a Kotlin Function1 to java.util.function.Function. apply passes its argument to source,
 * which must be a FileSource, and casts the result according to kind.
 */
package app.audio;

import files.FileSource;

import java.io.File;
import java.util.List;
import java.util.function.Function;
import kotlin.jvm.functions.Function1;

/**
 * Every kind calls the same source; kind only chooses how the result is cast. Kinds 1 and 2 expect
 * File[], while 0 and any other value expect a List.
 */
public final class MappingFunction implements Function {
    public final int kind;
    public final Function1 source;

    public MappingFunction(Function1 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // A wrong source or result type fails here with ClassCastException, while a null
                // result passes the cast unchanged.
                return (List) ((FileSource) this.source).invoke(obj);
            case 1:
                return (File[]) ((FileSource) this.source).invoke(obj);
            case 2:
                return (File[]) ((FileSource) this.source).invoke(obj);
            default:
                return (List) ((FileSource) this.source).invoke(obj);
        }
    }
}
