/*
 * Stores a section group and its flags and, when invoked, calls MidiMappingScreensKt.sectionTitle
 * again with them and the composer from the first argument.
 */
package app.section;

import app.midi.SectionGroup;
import app.midi.ui.MidiMappingScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart record of MidiMappingScreensKt.sectionTitle (kind 17). */
public final class SectionTitleUpdate implements Function2 {
    public final int changed;
    public final SectionGroup group;

    public SectionTitleUpdate(int changed, int kind, SectionGroup group) {
        this.changed = changed;
        this.group = group;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // sectionTitle gets n0.p_2.B of the stored changed with bit 0 set, not the invoke's second
        // argument.
        MidiMappingScreensKt.sectionTitle(this.group, (n0.e0_2) composer, n0.p_2.B(this.changed | 1));
        return Unit.INSTANCE;
    }
}
