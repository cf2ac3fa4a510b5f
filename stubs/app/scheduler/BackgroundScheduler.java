package app.scheduler;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin.concurrent.thread(name = ...) { block } under a renamed class: a started thread that runs the block. */
public class BackgroundScheduler {
    protected BackgroundScheduler() {
    }

    public static Thread schedule(String name, Function0<?> block) {
        return ThreadsKt.thread(true, false, null, name, -1, () -> {
            block.invoke();
            return Unit.INSTANCE;
        });
    }
}
