package collections;

/** Stand-in for kotlin.jvm.internal.Ref.LongRef under a renamed class: value is element. */
public final class Ref {
    public long value;
}
