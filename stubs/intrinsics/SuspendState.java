package intrinsics;

/** Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons under a renamed class (v5.a_2). */
public final class SuspendState {
    public static final Object COROUTINE_SUSPENDED = v5.a_2.COROUTINE_SUSPENDED;

    private SuspendState() {
    }
}
