package b;

/**
 * Stand-in for R8's outline class: string concatenation and hashCode steps (util.HashUtils);
 * a(state) is WorkInfo.State.isFinished.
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
}
