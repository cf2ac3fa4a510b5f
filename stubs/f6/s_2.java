package f6;

/** Stand-in for kotlin.jvm.internal.Ref.IntRef under its obfuscated name: d is element. */
public final class s_2 {
    public int d;
}
