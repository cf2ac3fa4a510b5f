/*
 * Replays showKnob: each run of showKnob stores a new KnobUpdate built from its own arguments on
 * the scope from composer.t(). invoke calls showKnob again with the stored values and the composer
 * it receives. min and max are kept as raw bounds, so showKnob recomputes the dial fraction and
 * the range max − min on every replay.
 */
package app.midi.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument of LibraryScreens.showKnob so the same call can be repeated later
 * with only a new composer.
 */
public final class KnobUpdate implements Function2 {
   public final String label;

   public final float value;

   public final float min;

   public final float max;

   /**
    * The value a quick double tap reports; it reaches KnobDragGesture through KnobPointerInput
    * unchanged.
    */
   public final float defaultValue;

   public final String valueText;

   public final Function1 onValueChange;

   public final d1.p_2 modifier;

   public final boolean enabled;

   public final float size;

   public final boolean bipolar;

   public final long color;

   public final int changed;

   public final int changed1;

   /**
    * Kept as received, so a replay still swaps in the default modifier, a plain dial or the accent
    * color, even though the stored modifier, bipolar and color hold the caller's values.
    */
   public final int defaults;

   public KnobUpdate(
      String label,
      float value,
      float min,
      float max,
      float defaultValue,
      String valueText,
      Function1 onValueChange,
      d1.p_2 modifier,
      boolean enabled,
      float size,
      boolean bipolar,
      long color,
      int changed,
      int changed1,
      int defaults
   ) {
      this.label = label;
      this.value = value;
      this.min = min;
      this.max = max;
      this.defaultValue = defaultValue;
      this.valueText = valueText;
      this.onValueChange = onValueChange;
      this.modifier = modifier;
      this.enabled = enabled;
      this.size = size;
      this.bipolar = bipolar;
      this.color = color;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // The second argument is ignored.
      n0.e0_2 composer = (n0.e0_2)o;
      // Arguments must stay in parameter order, because swapping the adjacent floats value, min,
      // max and defaultValue would compile silently. changed gets its lowest bit set before
      // n0.p_2.B, while changed1 goes through B without it.
      LibraryScreens.showKnob(
         this.label,
         this.value,
         this.min,
         this.max,
         this.defaultValue,
         this.valueText,
         this.onValueChange,
         this.modifier,
         this.enabled,
         this.size,
         this.bipolar,
         this.color,
         composer,
         n0.p_2.B(this.changed | 1),
         n0.p_2.B(this.changed1),
         this.defaults
      );
      return Unit.INSTANCE;
   }
}
