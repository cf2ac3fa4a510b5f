package app.pack.util;

import kotlin.Unit;

/**
 * Stand-in for foundation's DisposableEffect body of a pressable text field (R8 placed it here):
 * on dispose it drops the press the holder keeps.
 */
public final class DisposableEffectLambda implements e6.c_2<Object, Object> {
    public final n0.v0_2 holder;

    public DisposableEffectLambda(int kind, n0.v0_2 holder, r.i_2 source) {
        this.holder = holder;
    }

    @Override
    public Object g(Object scope) {
        return (e6.a_2<Object>) () -> {
            holder.setValue(null);
            return Unit.INSTANCE;
        };
    }
}
