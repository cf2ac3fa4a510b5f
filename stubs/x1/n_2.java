package x1;

/** Stand-in for androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException. */
public class n_2 extends java.util.concurrent.CancellationException {
    public n_2(long time) {
        super("Timed out waiting for " + time + " ms");
    }
}
