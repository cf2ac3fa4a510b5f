package t;

/** Stand-in for androidx.compose.foundation.layout.Arrangement.SpacedAligned(space, alignment). */
public class e_2 implements c_2, layout.HorizontalArrangement {
    /**
     * Ignores space and alignment, which the real SpacedAligned stores and uses to place children.
     */
    public e_2(float space, Object alignment) {
    }
}
