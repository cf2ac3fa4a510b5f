package misc;

import kotlin.collections.CollectionsKt;

/**
 * Stand-in for kotlin.collections.CollectionsKt (lastIndex, throwIndexOverflow) under another renamed
 * class; R8 also put androidx concurrent-futures' CallbackToFutureAdapter.getFuture here (execute).
 */
public final class CollectionUtils extends app.collections.CollectionUtils {
    private CollectionUtils() {
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    /** getFuture(resolver): the resolver runs at once, as the adapter runs it when the future is made. */
    public static void execute(Runnable resolver) {
        // No future comes back and the resolver gets no completer, unlike
        // CallbackToFutureAdapter.getFuture, which returns the future its completer settles.
        resolver.run();
    }
}
