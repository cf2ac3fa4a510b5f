package units;

/** Renamed spelling of ui-unit TextUnitKt (h6.a_2.p): sp(v) is v.sp. */
public final class TextUnits {
    private TextUnits() {
    }

    public static long sp(int value) {
        return h6.a_2.p(value);
    }
}
