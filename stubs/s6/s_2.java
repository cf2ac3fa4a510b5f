package s6;

/** Stand-in for kotlinx.coroutines.internal.Symbol under its obfuscated name: d is the NULL symbol. */
public final class s_2 {
    public static final s_2 d = new s_2("NULL");

    public final String a;

    public s_2(String symbol) {
        this.a = symbol;
    }

    @Override
    public String toString() {
        return "<" + a + ">";
    }
}
