package f6;

/** Stand-in for kotlin.jvm.internal.Lambda under its obfuscated name (collections.FunctionBase). */
public abstract class l_2<R> extends collections.FunctionBase<R> {
    protected l_2(int arity) {
        super(arity);
    }
}
