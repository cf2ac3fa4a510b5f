package app.errors;

import kotlin.NoWhenBranchMatchedException;

/** Stand-in for kotlin.NoWhenBranchMatchedException under a renamed class. */
public final class IllegalStateExc extends NoWhenBranchMatchedException {
}
