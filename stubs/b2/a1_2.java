package b2;

/** Stand-in for PinnableContainerKt: a is LocalPinnableContainer, none by default. */
public final class a1_2 {
    public static final runtime.ValueProvider<Object> a = new runtime.ValueProvider<>("LocalPinnableContainer",
            () -> null);

    private a1_2() {
    }
}
