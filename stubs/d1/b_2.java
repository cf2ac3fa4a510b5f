package d1;

/** Stand-in for androidx.compose.ui.Alignment.Companion: the alignments the screens name. */
public final class b_2 {
    /** An alignment by name; nothing is placed here, so the name is all it keeps. */
    public static final class Named implements g_2, e_2, f_2, ui.VerticalAlignment {
        public final String name;

        Named(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static final g_2 d = new Named("TopStart");
    public static final g_2 e = new Named("TopCenter");
    public static final g_2 h = new Named("Center");
    public static final g_2 k = new Named("BottomCenter");
    public static final f_2 m = new Named("Top");
    public static final f_2 n = new Named("CenterVertically");
    public static final e_2 o = new Named("Start");
    public static final e_2 p = new Named("End");

    private b_2() {
    }
}
