package f6;

/** Stand-in for kotlin.jvm.internal.Ref.LongRef under its obfuscated name: d is element. */
public final class t_2 {
    public long d;
}
