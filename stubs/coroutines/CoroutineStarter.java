package coroutines;

/** Stand-in for kotlinx.coroutines' launch and coroutineScope under a renamed class (o6.u_2). */
public final class CoroutineStarter {
    private CoroutineStarter() {
    }

    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context,
            kotlinx.coroutines.CoroutineStart start, kotlin.jvm.functions.Function2 block, int mask) {
        return o6.u_2.r(scope, context, start, block, mask);
    }

    public static Object coroutineScope(kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        return o6.u_2.e(block, continuation);
    }
}
