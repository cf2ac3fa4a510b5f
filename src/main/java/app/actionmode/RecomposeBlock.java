/*
 * Stores the key, value provider, modifier and changed flags from one ProvideLocalContent call.
 * Each invoke repeats that call on the composer it is given.
 */
package app.actionmode;

import app.util.CompatUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.StateFactory;
import runtime.ValueProvider;
import scope.Scope;
import ui.Modifier;

/**
 * Restart record of CompatUtils.ProvideLocalContent: replays the call with the stored arguments and
 * the caller's changed flags.
 */
public final class RecomposeBlock implements Function2 {
    public final Scope key;
    public final ValueProvider value;
    public final Modifier modifier;
    public final int changed;
    public final int kind;

    public RecomposeBlock(Scope key, ValueProvider value, Modifier modifier, int changed, int kind) {
        this.key = key;
        this.value = value;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Only the composer comes from the caller. The stored changed is passed with bit 0 set, so
        // 2 becomes 3.
        CompatUtils.ProvideLocalContent(key, value, modifier, (Composer) composer, StateFactory.changedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
