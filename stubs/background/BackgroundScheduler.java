package background;

import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin.concurrent.thread under another renamed class (app.scheduler.BackgroundScheduler). */
public final class BackgroundScheduler extends app.scheduler.BackgroundScheduler {
    private BackgroundScheduler() {
    }

    public static Thread start(String name, Function0<?> block) {
        return schedule(name, block);
    }
}
