package taps;

/** Renamed spelling of detectTapGestures(onTap). */
public final class TapDetector {
    private TapDetector() {
    }

    public static Object detect(x1.x_2 scope, kotlin.jvm.functions.Function1 onTap, kotlin.coroutines.Continuation cont) {
        return q.p2_2.d(scope, onTap, cont);
    }
}
