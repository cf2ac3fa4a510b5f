package runtime;

/** Stand-in for kotlin.jvm.internal.Ref.BooleanRef under a renamed class: value is element. */
public final class BooleanHolder {
    public boolean value;
}
