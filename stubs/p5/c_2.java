package p5;

/** Stand-in for kotlin.Function (the common supertype of the function types) under its obfuscated name. */
public interface c_2<R> extends kotlin.Function<R> {
}
