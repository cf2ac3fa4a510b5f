package b;

/**
 * Stand-in for R8's outline class: string concatenation and hashCode steps (util.HashUtils);
 * a(state) is WorkInfo.State.isFinished; s sets a node's key hash, then its init block.
 */
public final class b_2 extends util.HashUtils {
    private b_2() {
    }

    public static String j(String a, int b) {
        return append(a, b);
    }

    public static String l(String a, String b) {
        return concat(a, b);
    }

    public static String m(String a, String b, String c) {
        return concat(a, b, c);
    }

    public static String k(String a, int b, String c) {
        return surroundInt(a, b, c);
    }

    public static int e(int hash, int factor, String value) {
        return mixString(hash, factor, value);
    }

    public static boolean a(int state) {
        return q4.b0_2.isFinished(state);
    }

    /** Updater.set(composer, keyHash, setKeyHash) then Updater.init(composer, init). */
    public static void s(int keyHash, n0.e0_2 composer, d2.e_2 setKeyHash, n0.e0_2 sameComposer, d2.d_2 init) {
        n0.p_2.A(setKeyHash, keyHash, composer);
        n0.p_2.v(sameComposer, init);
    }
}
