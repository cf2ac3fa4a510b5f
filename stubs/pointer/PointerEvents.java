package pointer;

/** Renamed spelling of the empty PointerEvent the pointer-input nodes start with: EMPTY. */
public final class PointerEvents {
    public static final PointerEvent EMPTY = new PointerEvent(java.util.Collections.emptyList());

    private PointerEvents() {
    }
}
