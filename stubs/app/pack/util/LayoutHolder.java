package app.pack.util;

/** Stand-in for the foundation layout holder R8 placed here: the measure policy the host uses. */
public class LayoutHolder {
    public final b2.q0_2 policy;

    public LayoutHolder(b2.q0_2 policy) {
        this.policy = policy;
    }
}
