package t;

/** Stand-in for androidx.compose.foundation.layout.Arrangement: the arrangements the screens name. */
public final class h_2 {
    /** An arrangement by name; nothing is placed here, so the name is all it keeps. */
    public static final class Named implements c_2, layout.HorizontalArrangement {
        public final String name;

        Named(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static final p_2 a = new Named("Start");
    public static final f_2 c = new Named("Top");
    public static final p_2 d = new Named("End");
    public static final c_2 e = new Named("SpaceBetween");
    public static final c_2 f = new Named("SpaceBetween");

    private h_2() {
    }

    /** spacedBy(space). */
    public static c_2 g(float space) {
        return new e_2(space, null);
    }
}
