/*
 * Adapts a one-argument callback to the Observable given at construction, and switchId decides
 * whether the argument is stored in it or passed to the function it holds. Branches 0 to 5 store
 * the argument and return Unit; branch 6 returns the held function's float result, and the default
 * calls it and returns Unit.
 */
package app.actionmode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import flags.FlagUtils;
import geometry.Size;
import measure.LookupKey;
import runtime.Observable;

public final class StateSetter implements Function1 {
    public final int switchId;
    public final Observable state;

    public StateSetter(Observable state, int switchId) {
        this.switchId = switchId;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchId) {
            case 0:
                this.state.setValue((LookupKey) obj);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue((LookupKey) obj);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue((LookupKey) obj);
                return Unit.INSTANCE;
            case 3: {
                String text = (String) obj;
                // A null text fails here, naming the parameter "it", before the state changes.
                Intrinsics.checkNotNullParameter(text, "it");
                this.state.setValue(text);
                return Unit.INSTANCE;
            }
            case 4: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                this.state.setValue(text);
                return Unit.INSTANCE;
            }
            case 5: {
                long packed = ((Size) obj).packedValue;
                // Stores a new Size built from the packed value rather than the argument object
                // itself.
                Size size = new Size(packed);
                this.state.setValue(size);
                return Unit.INSTANCE;
            }
            case 6: {
                Float value = (Float) obj;
                // The state must hold a Function1 returning a Number; a function that doubles its
                // input turns 2.5 into 5.0.
                return ((Number) ((Function1) this.state.getValue()).invoke(value)).floatValue();
            }
            default:
                ((Function1) this.state.getValue()).invoke((FlagUtils) obj);
                return Unit.INSTANCE;
        }
    }
}
