package androidx.compose.runtime;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stand-in for androidx.compose.runtime.LaunchedEffectImpl: launches its block in the composition's
 * context when it is remembered and cancels it when it is forgotten.
 */
public class LaunchedEffectImpl implements n0.e0_2.Remembered {
    private final CoroutineContext parent;
    private final Function2 task;
    private Job job;

    public LaunchedEffectImpl(CoroutineContext parentCoroutineContext, Function2 task) {
        this.parent = parentCoroutineContext;
        this.task = task;
    }

    @Override
    public void remembered() {
        if (job != null) {
            job.cancel(null);
        }
        job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(parent), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, n0.p_2.inScope(task));
    }

    @Override
    public void forgotten() {
        if (job != null) {
            // Cancels with no cause; the library passes a LeftCompositionCancellationException.
            job.cancel(null);
            job = null;
        }
    }
}
