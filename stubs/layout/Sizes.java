package layout;

/** Renamed spelling of SizeKt (t.z0_2). */
public final class Sizes {
    private Sizes() {
    }

    public static modifier.ModifierChain height(modifier.ModifierChain modifier, float height) {
        return (modifier.ModifierChain) t.z0_2.c(modifier, height);
    }

    public static modifier.ModifierChain width(modifier.ModifierChain modifier, float width) {
        return (modifier.ModifierChain) t.z0_2.i(modifier, width);
    }
}
