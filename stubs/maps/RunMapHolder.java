package maps;

/** Renamed spelling of androidx.collection's IntObjectMap factories: EMPTY is intObjectMapOf(). */
public final class RunMapHolder {
    public static final RunMap EMPTY = new RunMap();

    private RunMapHolder() {
    }
}
