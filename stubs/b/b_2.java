package b;

/** Stand-in for R8's outline class: a(state) is WorkInfo.State.isFinished. */
public final class b_2 {
    private b_2() {
    }

    public static boolean a(int state) {
        return q4.b0_2.isFinished(state);
    }
}
