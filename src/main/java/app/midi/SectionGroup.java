/*
 * Section groups that cluster ControlParam entries, each carrying a Spanish display label.
 */
package app.midi;

public enum SectionGroup {
   INSTRUMENT("Instrumento"),
   MASTER("Maestro"),
   EQ("Ecualizador"),
   FILTER("Filtro"),
   REVERB("Reverb"),
   SWITCHES("Interruptores de sección");

   public final String label;

   private SectionGroup(String label) {
      this.label = label;
   }
}
