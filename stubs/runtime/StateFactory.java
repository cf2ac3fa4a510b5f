package runtime;

/**
 * Renamed spelling of the runtime statics (n0.p_2): CompositionLocalProvider, the Updater and
 * updateChangedFlags; runtime.Updater extends it.
 */
public class StateFactory {
    protected StateFactory() {
    }

    /** updateChangedFlags(flags). */
    public static int changedFlags(int flags) {
        return n0.p_2.B(flags);
    }

    /** Updater.set(composer, value, setter). */
    public static void setValue(node.NodeSetter setter, Object value, ComposeContext composer) {
        n0.p_2.A(setter, value, composer);
    }

    /** Updater.init(composer, block). */
    public static void setBlock(ComposeContext composer, node.NodeInit block) {
        n0.p_2.v(composer, block);
    }

    /** Updater.set(composer, value, setter). */
    public static void set(node.NodeSetter setter, Object value, Composer composer) {
        n0.p_2.A(setter, value, composer);
    }

    /** Updater.init(composer, block). */
    public static void runNodeCallback(Composer composer, node.NodeInit block) {
        n0.p_2.v(composer, block);
    }

    /** DisposableEffect(key, effect). */
    public static void bind(Object key, kotlin.jvm.functions.Function1 effect, Composer composer) {
        n0.p_2.c(key, effect, composer);
    }

    /** CompositionLocalProvider(value, content): content composed with value provided. */
    public static void ProvidableCompositionLocal(ValueProvider.Provided value, kotlin.jvm.functions.Function2 content,
            n0.e0_2 composer, int changed) {
        composer.startProviders(composer.l().plus(value.local, value.value));
        content.invoke(composer, (changed >> 3) & 0xe);
        composer.endProviders();
    }
}
