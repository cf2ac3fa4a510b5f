package errors;

import kotlin.NoWhenBranchMatchedException;

/** Stand-in for kotlin.NoWhenBranchMatchedException under another renamed class. */
public final class IllegalStateExc extends NoWhenBranchMatchedException {
    public IllegalStateExc() {
    }

    public IllegalStateExc(Throwable cause) {
        super(cause);
    }
}
