package x1;

/**
 * Stand-in for androidx.compose.ui.input.pointer.PointerInputChange: a id, c position (packed x/y),
 * d pressed, h previousPressed, i type; a() consumes it, b() tells whether it was consumed.
 */
public class u_2 {
    public final long a;
    public final long c;
    public final boolean d;
    public final boolean h;
    public final int i;
    public final long previousPosition;
    private boolean consumed;

    public u_2(long id, long position, boolean pressed, long previousPosition, boolean previousPressed, int type) {
        this.a = id;
        this.c = position;
        this.d = pressed;
        this.previousPosition = previousPosition;
        this.h = previousPressed;
        this.i = type;
    }

    /** consume(). */
    public void a() {
        consumed = true;
    }

    /** isConsumed. */
    public boolean b() {
        return consumed;
    }
}
