package ui;

/** Renamed spelling of Alignment.Companion (d1.b_2). */
public final class Alignments {
    public static final VerticalAlignment CENTER_VERTICALLY = (VerticalAlignment) d1.b_2.n;
    public static final d1.e_2 START = d1.b_2.o;
    public static final d1.g_2 TOP_START = d1.b_2.d;

    private Alignments() {
    }
}
