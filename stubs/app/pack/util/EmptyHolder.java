package app.pack.util;

/** Stand-in for the measure policy of an empty layout (R8 placed it here). */
public final class EmptyHolder implements holder.Holder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();

    private EmptyHolder() {
    }
}
