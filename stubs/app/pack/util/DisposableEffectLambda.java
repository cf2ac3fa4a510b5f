package app.pack.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for foundation's DisposableEffect body of a pressable text field (R8 placed it here):
 * on dispose it drops the press the holder keeps.
 */
public final class DisposableEffectLambda implements Function1<Object, Object> {
    public final n0.v0_2 holder;

    /**
     * Foundation first emits PressInteraction.Cancel to source; here source is ignored.
     */
    public DisposableEffectLambda(int kind, n0.v0_2 holder, r.i_2 source) {
        this.holder = holder;
    }

    @Override
    public Object invoke(Object scope) {
        return (Function0<Object>) () -> {
            holder.setValue(null);
            return Unit.INSTANCE;
        };
    }
}
