package pointer;

/** Holder of the empty pointer event. */
public final class PointerEvents {
    public static final PointerEvent EMPTY = new PointerEvent(java.util.Collections.emptyList());

    private PointerEvents() {
    }
}
