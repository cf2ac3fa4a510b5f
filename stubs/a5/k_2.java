package a5;

/** Stand-in for androidx.work.impl.utils.NetworkRequestCompat (a constraint's platform NetworkRequest, which nothing reads here): b is the one without a request. */
public final class k_2 {
    public static final k_2 b = new k_2(null);

    /**
     * Drops the request, which the library class keeps.
     */
    public k_2(Object networkRequest) {
    }
}
