package p5;

import kotlin.Unit;

/** Stand-in for kotlin.Unit under its obfuscated name: a is Unit.INSTANCE. */
public final class n_2 {
    public static final Unit a = Unit.INSTANCE;

    private n_2() {
    }
}
