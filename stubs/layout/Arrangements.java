package layout;

/** Renamed spelling of Arrangement (t.h_2). */
public final class Arrangements {
    public static final HorizontalArrangement START = (HorizontalArrangement) t.h_2.a;
    public static final t.f_2 TOP = t.h_2.c;

    private Arrangements() {
    }
}
