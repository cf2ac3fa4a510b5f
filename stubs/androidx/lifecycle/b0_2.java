package androidx.lifecycle;

/** Stand-in for foundation's R8-merged Runnable placed in this package (kind 4: hide the text toolbar). */
public final class b0_2 implements Runnable {
    public final app.actionmode.TextToolbarHost host;

    public b0_2(int kind, app.actionmode.TextToolbarHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (host.actionMode != null) {
            host.actionMode.finish();
        }
    }
}
