package p5;

/** Stand-in for kotlin.Pair under its obfuscated name: d is first, e is second; the renamed Pairs extend it. */
public class g_2 {
    public final Object d;
    public final Object e;

    public g_2(Object first, Object second) {
        this.d = first;
        this.e = second;
    }
}
