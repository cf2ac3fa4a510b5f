package runtime;

/** Renamed spelling of the Updater and updateChangedFlags (n0.p_2). */
public final class Updater {
    private Updater() {
    }

    public static void set(node.NodeSetter setter, Object value, Composer composer) {
        n0.p_2.A(setter, value, composer);
    }

    public static void apply(Composer composer, node.NodeInit block) {
        n0.p_2.v(composer, block);
    }

    public static int updateChangedFlags(int flags) {
        return n0.p_2.B(flags);
    }
}
