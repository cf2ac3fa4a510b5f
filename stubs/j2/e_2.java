package j2;

import kotlin.NoWhenBranchMatchedException;

/** Stand-in for kotlin.NoWhenBranchMatchedException under its obfuscated name. */
public final class e_2 extends NoWhenBranchMatchedException {
}
