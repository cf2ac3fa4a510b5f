package g0;

/** Stand-in for the foundation text-field state that exposes its requests as a MutableSharedFlow (i()). */
public class c_2 {
    private final r6.a0_2 requests = new r6.a0_2(0, 1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);

    public c_2() {
    }

    public r6.u_2 i() {
        return requests;
    }
}
