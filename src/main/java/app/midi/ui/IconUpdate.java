/*
 * Replays LibraryScreens.icon: icon stores a new IconUpdate built from its own arguments on the
 * scope from composer.t(), and invoke draws the same icon again on the composer it receives,
 * ignoring its second argument. There is no defaults word, so size and strokeWidth are always used
 * as stored.
 */
package app.midi.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Repeats LibraryScreens.icon with a new composer; only changedFlags is passed,
 * through n0.p_2.B with its lowest bit set.
 */
public final class IconUpdate implements Function2 {
   public final Icon icon;

   public final d1.p_2 modifier;

   public final long color;

   public final float size;

   public final float strokeWidth;

   public final int changedFlags;

   public IconUpdate(Icon icon, d1.p_2 modifier, long color, float size, float strokeWidth, int changedFlags) {
      this.icon = icon;
      this.modifier = modifier;
      this.color = color;
      this.size = size;
      this.strokeWidth = strokeWidth;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      n0.e0_2 composer = (n0.e0_2)o;
      LibraryScreens.icon(
         this.icon, this.modifier, this.color, this.size, this.strokeWidth, composer, n0.p_2.B(this.changedFlags | 1)
      );
      return Unit.INSTANCE;
   }
}
