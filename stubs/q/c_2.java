package q;

/** Stand-in for BringIntoViewSpec.Companion: c is the default spec (no scrolling happens here). */
public final class c_2 {
    public static final Object c = new Object() {
        @Override
        public String toString() {
            return "DefaultBringIntoViewSpec";
        }
    };

    private c_2() {
    }
}
