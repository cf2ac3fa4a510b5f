package modifier;

/** Renamed spelling of Alignment.Companion (d1.b_2). */
public final class Alignments {
    public static final d1.e_2 START = d1.b_2.o;

    private Alignments() {
    }
}
