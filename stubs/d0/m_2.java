package d0;

import kotlin.jvm.functions.Function2;

/** Stand-in for rememberAnimatedMagnifierPosition's LaunchedEffect block: the animatable follows the state. */
public final class m_2 implements Function2<Object, Object, Object> {
    public final n0.h2_2 state;
    public final m.c_2 animatable;

    public m_2(n0.h2_2 state, m.c_2 animatable, Object continuation, int kind) {
        this.state = state;
        this.animatable = animatable;
    }

    /**
     * Reads the state only once per call, whereas foundation's block collects every later change
     * of it.
     */
    @Override
    public Object invoke(Object scope, Object continuation) {
        return m.c_2.b(animatable, state.getValue(), app.pack.util.MagnifierAnimation.springSpec);
    }
}
