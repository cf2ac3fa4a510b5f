package t;

/** Stand-in for androidx.compose.foundation.layout.SizeKt. */
public final class z0_2 {
    /** fillMaxHeight(). */
    public static final y_2 b = new y_2("height", 1.0F);
    /** fillMaxSize(). */
    public static final y_2 c = new y_2("size", 1.0F);

    private z0_2() {
    }

    /** fillMaxWidth(fraction). */
    public static d1.p_2 b(d1.p_2 modifier, float fraction) {
        return modifier.d(new y_2("width", fraction));
    }

    /** height(dp). */
    public static d1.p_2 c(d1.p_2 modifier, float height) {
        // The height is dropped and only a named element is chained, unlike the real size
        // modifiers.
        return modifier.d(new d1.p_2.Element("height"));
    }

    /** heightIn(min, max)$default. */
    public static d1.p_2 d(d1.p_2 modifier, float min, float max, int defaults) {
        return modifier.d(new d1.p_2.Element("heightIn"));
    }

    /** size(dp). */
    public static d1.p_2 f(d1.p_2 modifier, float size) {
        return modifier.d(new d1.p_2.Element("size"));
    }

    /** width(dp). */
    public static d1.p_2 i(d1.p_2 modifier, float width) {
        return modifier.d(new d1.p_2.Element("width"));
    }

    /** requiredWidth(dp). */
    public static d1.p_2 j(d1.p_2 modifier, float width) {
        return modifier.d(new d1.p_2.Element("requiredWidth"));
    }
}
