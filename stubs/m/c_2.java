package m;

import kotlin.Unit;

/**
 * Stand-in for androidx.compose.animation.core.Animatable: c is its state. No frames are produced
 * here, so animateTo reaches its target at once.
 */
public class c_2 {
    public final n0.e1_2 c;

    public c_2(Object initialValue, Object typeConverter, Object visibilityThreshold, int defaults) {
        this.c = new n0.e1_2(initialValue);
    }

    /** animateTo(target, spec)$default. */
    public static Object b(c_2 animatable, Object targetValue, Object animationSpec) {
        animatable.c.setValue(targetValue);
        return Unit.INSTANCE;
    }
}
