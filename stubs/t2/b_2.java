package t2;

import androidx.lifecycle.s0_2;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for an R8-merged static holder: i is kotlin.concurrent.thread
 * (app.scheduler.BackgroundScheduler), e(Class) lifecycle's JvmViewModelProviders.createViewModel.
 */
public final class b_2 extends app.scheduler.BackgroundScheduler {
    private b_2() {
    }

    public static Thread i(String name, Function0<?> block) {
        return schedule(name, block);
    }

    public static s0_2 e(Class modelClass) {
        try {
            return (s0_2) modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
