package t2;

import kotlin.jvm.functions.Function0;

/** Stand-in for the stdlib member of an R8-merged static holder: i is kotlin.concurrent.thread (app.scheduler.BackgroundScheduler). */
public final class b_2 extends app.scheduler.BackgroundScheduler {
    private b_2() {
    }

    public static Thread i(String name, Function0<?> block) {
        return schedule(name, block);
    }
}
