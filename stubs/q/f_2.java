package q;

/** Stand-in for the PivotBringIntoViewSpec TV devices get: b is the instance. */
public final class f_2 {
    public static final Object b = new Object() {
        @Override
        public String toString() {
            return "PivotBringIntoViewSpec";
        }
    };

    private f_2() {
    }
}
