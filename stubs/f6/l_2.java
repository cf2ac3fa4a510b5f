package f6;

import kotlin.jvm.internal.Lambda;

/** Stand-in for kotlin.jvm.internal.Lambda under its obfuscated name. */
public abstract class l_2<R> extends Lambda<R> {
    protected l_2(int arity) {
        super(arity);
    }
}
