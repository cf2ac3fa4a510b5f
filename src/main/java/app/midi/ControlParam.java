/*
 * Describes each controllable parameter with a display label, a value kind, a min/max range, a
 * step count and a section group, and turns a normalized 0..1 controller position into a value in
 * that range. The value kind decides how denormalize shapes the curve: linear, logarithmic,
 * snapped to steps, or on/off.
 */
package app.midi;

import app.math.ResultUtils;
import kotlin.NoWhenBranchMatchedException;

public enum ControlParam {
   GRAND_VOLUME("Grand Piano · Volumen", ParamType.CONTINUOUS, 0.0F, 1.0F, 0, SectionGroup.INSTRUMENT),
   MASTER_VOLUME("Maestro · Volumen", ParamType.CONTINUOUS, 0.0F, 1.0F, 0, SectionGroup.MASTER),
   EQ_LOW("EQ · Graves", ParamType.CONTINUOUS, -12.0F, 12.0F, 0, SectionGroup.EQ),
   EQ_MID("EQ · Medios", ParamType.CONTINUOUS, -12.0F, 12.0F, 0, SectionGroup.EQ),
   EQ_HIGH("EQ · Agudos", ParamType.CONTINUOUS, -12.0F, 12.0F, 0, SectionGroup.EQ),
   EQ_PRESENCE("EQ · Presencia", ParamType.CONTINUOUS, -12.0F, 12.0F, 0, SectionGroup.EQ),
   FILTER_CUTOFF("Filtro · Corte", ParamType.LOG, 30.0F, 18000.0F, 0, SectionGroup.FILTER),
   FILTER_RESO("Filtro · Resonancia", ParamType.CONTINUOUS, 0.0F, 1.0F, 0, SectionGroup.FILTER),
   REVERB_AMOUNT("Reverb · Cantidad", ParamType.CONTINUOUS, 0.0F, 1.0F, 0, SectionGroup.REVERB),
   GRAND_ON("Grand Piano ON/OFF", ParamType.TOGGLE, 0.0F, 1.0F, 0, SectionGroup.SWITCHES),
   EQ_ON("EQ ON/OFF", ParamType.TOGGLE, 0.0F, 1.0F, 0, SectionGroup.SWITCHES),
   FILTER_ON("Filtro ON/OFF", ParamType.TOGGLE, 0.0F, 1.0F, 0, SectionGroup.SWITCHES),
   REVERB_ON("Reverb ON/OFF", ParamType.TOGGLE, 0.0F, 1.0F, 0, SectionGroup.SWITCHES),
   GRAND_OCTAVE("Octava del Grand", ParamType.DISCRETE, -12.0F, 24.0F, 4, SectionGroup.INSTRUMENT);

   public final String label;
   public final ParamType kind;
   public final float minValue;
   public final float maxValue;
   public final int steps;
   public final SectionGroup section;

   private ControlParam(String label, ParamType kind, float minValue, float maxValue, int steps, SectionGroup section) {
      this.label = label;
      this.kind = kind;
      this.minValue = minValue;
      this.maxValue = maxValue;
      this.steps = steps;
      this.section = section;
   }

   // Maps a normalized 0..1 value onto this parameter's range
   public final float denormalize(float value) {
      // Every branch below works on this clamped value, so an input of 1.5 acts like 1.0 and a
      // negative input acts like 0.0.
      float clamped = ResultUtils.clamp(value, 0.0F, 1.0F);
      switch (this.kind) {
         case CONTINUOUS:
            // Linear: for EQ_LOW an input of 0.5 gives 24 * 0.5 - 12 = 0.
            return (this.maxValue - this.minValue) * clamped + this.minValue;
         case LOG:
            // Geometric sweep that needs a positive minValue: for FILTER_CUTOFF an input of 0
            // gives 30, 1 gives 18000, and 0.5 gives 30 * sqrt(600), about 735.
            return (float)(Math.pow(this.maxValue / this.minValue, clamped) * this.minValue);
         case DISCRETE:
            int stepCount = this.steps;
            // A step count below 2 is treated as 2, so there is at least one interval, the
            // division never hits zero, and such a parameter snaps only to min or max.
            float intervals = (stepCount >= 2 ? stepCount : 2) - 1;
            // For GRAND_OCTAVE (4 steps, 3 intervals, range 36) an input of 0.4 gives round(1.2) =
            // 1, then 1/3 * 36 - 12 = 0, so the only outputs are -12, 0, 12 and 24.
            return Math.round(clamped * intervals) / intervals * (this.maxValue - this.minValue) + this.minValue;
         case TOGGLE:
            // The threshold is inclusive: exactly 0.5 turns the switch on.
            return clamped >= 0.5F ? 1.0F : 0.0F;
         default:
            throw new NoWhenBranchMatchedException();
      }
   }
}
