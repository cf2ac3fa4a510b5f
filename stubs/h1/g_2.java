package h1;

import kotlin.jvm.functions.Function1;

/** Stand-in for the draw modifiers R8 merged here: alpha, clip, drawBehind, drawWithContent. */
public final class g_2 {
    private g_2() {
    }

    /** alpha(alpha). */
    public static d1.p_2 a(d1.p_2 modifier, float alpha) {
        // Ignores the value, while Compose applies it and returns the modifier unchanged at 1.
        return modifier.d(new d1.p_2.Element("alpha"));
    }

    /** clip(shape). */
    public static d1.p_2 b(d1.p_2 modifier, k1.g0_2 shape) {
        return modifier.d(new d1.p_2.Element("clip"));
    }

    /** drawBehind(onDraw): nothing is drawn here. */
    public static d1.p_2 c(d1.p_2 modifier, Function1 onDraw) {
        return modifier.d(new d1.p_2.Element("drawBehind"));
    }

    /** drawWithContent(onDraw): nothing is drawn here. */
    public static d1.p_2 e(d1.p_2 modifier, Function1 onDraw) {
        return modifier.d(new d1.p_2.Element("drawWithContent"));
    }
}
