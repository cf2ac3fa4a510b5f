package app.pack.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for InfiniteTransition's DisposableEffect body (R8 kind 4, placed here): the animation
 * joins the transition, and leaves it on dispose.
 */
public final class j1_2 implements Function1<Object, Object> {
    public final m.b0_2 transition;
    public final m.y_2 animation;

    public j1_2(int kind, m.b0_2 transition, m.y_2 animation) {
        this.transition = transition;
        this.animation = animation;
    }

    @Override
    public Object invoke(Object scope) {
        // InfiniteTransition.addAnimation also sets refreshChildNeeded; this stub only adds to the
        // list.
        transition.animations.add(animation);
        return (Function0<Object>) () -> {
            transition.animations.remove(animation);
            return Unit.INSTANCE;
        };
    }
}
