/*
 * Gives three kinds of deferred action one no-argument invoke, so each can be passed around as a
 * Function0. The two-argument constructor always sets kind 0, and the three-argument one stores
 * whatever kind it is given. invoke casts target by kind at call time, and every branch returns
 * Unit.INSTANCE.
 */
package app.midi.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 passes the inverse of enabled to a Function1 target, kind 1 runs a Function0 target only when
 * enabled, and any other kind works on a g0.c_2 session.
 */
public final class ActionRunner implements Function0 {
    public final int kind;
    public final Object target;
    public final boolean enabled;

    public ActionRunner(Function1 target, boolean enabled) {
        kind = 0;
        this.target = target;
        this.enabled = enabled;
    }

    public ActionRunner(boolean enabled, Object target, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((Function1) this.target).invoke(!enabled);
                return Unit.INSTANCE;
            case 1:
                Function0 target = (Function0) this.target;
                if (enabled) {
                    target.invoke();
                }
                return Unit.INSTANCE;
            default:
                g0.c_2 session = (g0.c_2) this.target;
                boolean enabled = this.enabled;
                Unit unit = Unit.INSTANCE;
                // Nothing happens when enabled is false or session.i() returns null; otherwise the
                // handle is cast to r6.a0_2 and given Unit.INSTANCE.
                if (enabled) {
                    r6.u_2 handle = session.i();
                    if (handle != null) {
                        ((r6.a0_2) handle).q(unit);
                    }
                }
                return unit;
        }
    }
}
