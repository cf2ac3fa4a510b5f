package t;

/**
 * Stand-in for the foundation.layout statics R8 merged here: BoxWithConstraints, Spacer, offset and
 * padding.
 */
public final class b_2 {
    private b_2() {
    }

    /**
     * BoxWithConstraints(modifier, contentAlignment, content): a box node whose content gets the
     * constraints of the window the root composes in.
     */
    public static void a(d1.p_2 modifier, d1.g_2 contentAlignment, kotlin.jvm.functions.Function3 content,
            n0.e0_2 composer, int changed, int defaults) {
        composer.b0(-1781813501);
        // contentAlignment is ignored, unlike BoxWithConstraints, which aligns its content with
        // it.
        composer.openNode(modifier == null ? d1.m_2.a : modifier);
        a3.c_2 density = (a3.c_2) composer.j(e2.i1_2.h);
        long constraints = composer.constraints;
        content.invoke(new r_2(density, constraints), composer, 6);
        composer.r();
        composer.t();
    }

    /** Spacer(modifier). */
    public static void d(d1.p_2 modifier, n0.e0_2 composer) {
        composer.leaf(modifier, null);
    }

    /** offset(x, y). */
    public static d1.p_2 h(d1.p_2 modifier, float x, float y) {
        // x and y are dropped and only a named element is chained, unlike the real offset.
        return modifier.d(new d1.p_2.Element("offset"));
    }

    /** padding(horizontal, vertical). */
    public static d1.p_2 k(d1.p_2 modifier, float horizontal, float vertical) {
        // The padding amounts are dropped, unlike the real padding modifiers, which keep them.
        return modifier.d(new d1.p_2.Element("padding"));
    }

    /** padding(horizontal, vertical)$default. */
    public static d1.p_2 l(d1.p_2 modifier, float horizontal, float vertical, int defaults) {
        return modifier.d(new d1.p_2.Element("padding"));
    }

    /** padding(start, top, end)$default. */
    public static d1.p_2 m(d1.p_2 modifier, float start, float top, float end, int defaults) {
        return modifier.d(new d1.p_2.Element("padding"));
    }

    /** padding(start, top, end, bottom)$default. */
    public static d1.p_2 n(d1.p_2 modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier.d(new d1.p_2.Element("padding"));
    }
}
