/*
 * Keeps the last reported window position and pixel size of each InstrumentSection and combines
 * them into a j1.c_2 rectangle on request. Position and size arrive in separate calls in any
 * order, so bounds waits for both. All three methods lock the instance, so reports and reads may
 * come from different threads.
 */
package b1;

import java.util.EnumMap;
import java.util.Map;

import app.midi.ui.InstrumentSection;

/**
 * Where the parts of the stage the guided tour points at lie in the window, as their anchor
 * modifiers (LibraryScreens.tourAnchor) last reported them: the position of each part and its
 * size. TourDefaults.state is the one instance.
 */
public final class a0_2 {
    private final Map<InstrumentSection, Long> positions = new EnumMap<>(InstrumentSection.class);
    private final Map<InstrumentSection, Long> sizes = new EnumMap<>(InstrumentSection.class);

    /** The part's top-left corner in the window, packed as an Offset. */
    public final synchronized void position(InstrumentSection part, long offset) {
        positions.put(part, offset);
    }

    /** The part's size in px, packed as an IntSize. */
    public final synchronized void size(InstrumentSection part, long size) {
        sizes.put(part, size);
    }

    /** The part's bounds in the window, or null until both its position and its size are known. */
    public final synchronized j1.c_2 bounds(InstrumentSection part) {
        Long offset = part == null ? null : positions.get(part);
        Long size = part == null ? null : sizes.get(part);
        if (offset == null || size == null) {
            return null;
        }
        // The high 32 bits of offset are left and the low 32 bits top, each a float bit pattern,
        // while size packs width and height as ints; width 100 and height 50 at left 10, top 20
        // give right 110 and bottom 70.
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL));
        return new j1.c_2(left, top, left + (int) (size >> 32), top + (int) (size & 0xFFFFFFFFL));
    }
}
