package x4;

import java.util.Objects;

/**
 * Stand-in for WorkManager's broadcast constraint trackers, R8 merged by g (0 battery charging,
 * 1 battery not low, 2 storage not low): b(value) is setState.
 */
public final class a_2 {
    public final int g;
    public Object state;

    public a_2(int kind) {
        this.g = kind;
    }

    public final synchronized void b(Object newState) {
        if (!Objects.equals(state, newState)) {
            // No listener is told of the new state here, whereas ConstraintTracker.setState
            // notifies each one.
            state = newState;
        }
    }
}
