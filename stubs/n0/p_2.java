package n0;

import androidx.compose.runtime.LaunchedEffectImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Stand-in for the Compose runtime statics R8 merged here: mutableStateOf, derivedStateOf,
 * rememberUpdatedState, the effects (LaunchedEffect, DisposableEffect, SideEffect), the Updater,
 * updateChangedFlags, the composition coroutine scope, the frame clock and reading a local.
 */
public final class p_2 {
    private static final int LOW_BITS = 0x12492492;
    private static final int HIGH_BITS = LOW_BITS << 1;

    private p_2() {
    }

    /** mutableStateOf(value). */
    public static e1_2 s(Object value) {
        return new e1_2(value);
    }

    /** derivedStateOf(calculation): computed again at every read. */
    public static h2_2 m(Function0<?> calculation) {
        // No result is cached and no read is tracked, unlike Compose's derivedStateOf, which
        // caches the result until a state it read changes.
        return calculation::invoke;
    }

    /** rememberUpdatedState(value). */
    @SuppressWarnings("unchecked")
    public static h2_2 x(Object value, e0_2 composer) {
        Object state = composer.P();
        if (state == j_2.a) {
            state = s(value);
            composer.j0(state);
        }
        e1_2 s = (e1_2) state;
        s.setValue(value);
        return s;
    }

    /** LaunchedEffect(key1, block): launches block once per key, cancels it when the key changes. */
    public static void e(Function2 block, Object key, e0_2 composer) {
        boolean changed = composer.f(key);
        Object effect = composer.P();
        if (changed || effect == j_2.a) {
            composer.j0(new LaunchedEffectImpl(composer.R, block));
        }
    }

    /**
     * DisposableEffect(key1, effect): runs effect once per key; what it returns, when it is a
     * function, runs when the key changes or the effect leaves the composition.
     */
    public static void c(Object key, Function1 effect, e0_2 composer) {
        boolean changed = composer.f(key);
        Object holder = composer.P();
        if (changed || holder == j_2.a) {
            composer.j0(new DisposableEffectImpl(effect));
        }
    }

    /** SideEffect(effect): runs after every composition. */
    public static void f(Function0 effect, e0_2 composer) {
        composer.sideEffect(effect);
    }

    /** Updater.set(composer, value, setter): applies the setter to the current node. */
    public static void A(Function2 setter, Object value, e0_2 composer) {
        // The setter runs on every call, unlike Updater.set, which only applies it when the node
        // is new or the value differs from the one remembered.
        setter.invoke(composer.currentNode(), value);
    }

    /** Updater.init/reconcile(composer, block): runs block on the current node. */
    public static void v(e0_2 composer, Function1 block) {
        // The block runs in every composition, as in Updater.reconcile; Updater.init runs its
        // block only when the node is inserted.
        block.invoke(composer.currentNode());
    }

    /** updateChangedFlags(flags): a parameter seen as different is the same when a group restarts. */
    public static int B(int flags) {
        int low = flags & LOW_BITS;
        int high = flags & HIGH_BITS;
        return (flags & ~(LOW_BITS | HIGH_BITS)) | (low | (high >> 1)) | ((low << 1) & high);
    }

    /** currentCompositeKeyHashCode (getter spelling). */
    public static long p(e0_2 composer) {
        return composer.T;
    }

    /** createCompositionCoroutineScope: a scope cancelled when it leaves the composition. */
    public static CoroutineScope k(e0_2 composer) {
        return new ScopeImpl(composer.R);
    }

    /** getMonotonicFrameClock(context). */
    public static androidx.compose.runtime.MonotonicFrameClock q(CoroutineContext context) {
        // The context is ignored and one shared clock is returned, unlike Compose, which takes the
        // clock from the context and throws when the context has none.
        return androidx.compose.runtime.MonotonicFrameClock.INSTANCE;
    }

    /** CompositionLocalAccessorScope.currentValue: local as map provides it. */
    public static Object u(h1_2 map, runtime.ValueProvider<?> local) {
        return map.get(local);
    }

    /** A CoroutineScope tied to the composition. */
    static final class ScopeImpl implements CoroutineScope, e0_2.Remembered {
        final CoroutineContext context;

        ScopeImpl(CoroutineContext parent) {
            Job job = JobKt.Job(parent.get(Job.Key));
            this.context = parent.plus(job);
        }

        @Override
        public CoroutineContext getCoroutineContext() {
            return context;
        }

        @Override
        public void remembered() {
        }

        @Override
        public void forgotten() {
            JobKt.cancel(context, null);
        }
    }

    /** A suspend block typed as a CoroutineScope block. */
    public static Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> inScope(Function2 block) {
        return (scope, continuation) -> block.invoke(scope, continuation);
    }

    /** What DisposableEffect remembers. */
    static final class DisposableEffectImpl implements e0_2.Remembered {
        final Function1 effect;
        Object onDispose;

        DisposableEffectImpl(Function1 effect) {
            this.effect = effect;
        }

        @Override
        public void remembered() {
            onDispose = effect.invoke(this);
        }

        @Override
        public void forgotten() {
            if (onDispose instanceof Function0) {
                ((Function0) onDispose).invoke();
            }
        }
    }
}
