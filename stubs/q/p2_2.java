package q;

/** Stand-in for androidx.compose.foundation.gestures.TapGestureDetectorKt. */
public final class p2_2 {
    private p2_2() {
    }

    /** awaitFirstDown(): the first change that went down. */
    public static x1.u_2 b(x1.g0_2 scope) {
        while (true) {
            for (x1.u_2 change : scope.a(x1.m_2.Main).a) {
                if (x1.t_2.b(change)) {
                    return change;
                }
            }
        }
    }

    /** detectTapGestures(onTap): each press released calls onTap with its position. */
    public static Object d(x1.x_2 scope, kotlin.jvm.functions.Function1 onTap, kotlin.coroutines.Continuation cont) {
        x1.g0_2 events = scope.events();
        while (true) {
            x1.u_2 down = b(events);
            down.a();
            // detectTapGestures also cancels when the pointer leaves the node's bounds; this loop
            // has no bounds check.
            while (true) {
                x1.u_2 up = null;
                for (x1.u_2 change : events.a(x1.m_2.Main).a) {
                    if (change.a == down.a && !change.d) {
                        up = change;
                    }
                }
                if (up != null) {
                    up.a();
                    onTap.invoke(new j1.b_2(up.c));
                    break;
                }
            }
        }
    }
}
