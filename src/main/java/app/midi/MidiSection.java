/*
 * Immutable pair of a section group and its list of cells, with equality, hash and text built from
 * both fields.
 */
package app.midi;

import java.util.ArrayList;

public final class MidiSection {
   public final SectionGroup group;
   public final ArrayList cells;

   public MidiSection(SectionGroup group, ArrayList cells) {
      this.group = group;
      this.cells = cells;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof MidiSection) {
            MidiSection section = (MidiSection) other;
            // Groups are enum constants, so identity comparison is enough; cells are compared
            // element by element through ArrayList.equals.
            if(this.group == section.group && this.cells.equals(section.cells)) {
               return true;
            }
         }
         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Built from the same two fields that equals compares, so equal sections get equal hashes.
      int result = this.group.hashCode() * 31;
      return this.cells.hashCode() + result;
   }

   @Override
   public final String toString() {
      return "MidiSection(group=" + this.group + ", cells=" + this.cells + ")";
   }
}
