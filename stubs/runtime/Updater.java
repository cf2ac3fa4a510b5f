package runtime;

/** Renamed spelling of the Updater and updateChangedFlags (n0.p_2); set is runtime.StateFactory's. */
public final class Updater extends StateFactory {
    private Updater() {
    }

    public static void apply(Composer composer, node.NodeInit block) {
        n0.p_2.v(composer, block);
    }

    public static int updateChangedFlags(int flags) {
        return n0.p_2.B(flags);
    }
}
