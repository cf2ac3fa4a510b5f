package base;

import kotlin.Unit;

/** Stand-in for kotlin.Unit under a renamed class: INSTANCE is Unit.INSTANCE. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
