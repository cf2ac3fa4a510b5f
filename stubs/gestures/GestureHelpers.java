package gestures;

/** Renamed spelling of ForEachGestureKt (q4.c0_2.m): detectGestures is awaitEachGesture. */
public final class GestureHelpers {
    private GestureHelpers() {
    }

    public static Object detectGestures(x1.x_2 scope, kotlin.jvm.functions.Function2 block,
            kotlin.coroutines.Continuation continuation) {
        return q4.c0_2.m(scope, block, continuation);
    }
}
