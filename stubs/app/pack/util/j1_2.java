package app.pack.util;

import kotlin.Unit;

/**
 * Stand-in for InfiniteTransition's DisposableEffect body (R8 kind 4, placed here): the animation
 * joins the transition, and leaves it on dispose.
 */
public final class j1_2 implements e6.c_2<Object, Object> {
    public final m.b0_2 transition;
    public final m.y_2 animation;

    public j1_2(int kind, m.b0_2 transition, m.y_2 animation) {
        this.transition = transition;
        this.animation = animation;
    }

    @Override
    public Object g(Object scope) {
        transition.animations.add(animation);
        return (e6.a_2<Object>) () -> {
            transition.animations.remove(animation);
            return Unit.INSTANCE;
        };
    }
}
