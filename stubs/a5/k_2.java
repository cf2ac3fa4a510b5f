package a5;

/** Stand-in for androidx.work.impl.utils.NetworkRequestCompat: the platform NetworkRequest a constraint asks for, if any; b is the one without a request. */
public final class k_2 {
    public static final k_2 b = new k_2(null);

    public final Object networkRequest;

    public k_2(Object networkRequest) {
        this.networkRequest = networkRequest;
    }
}
