/*
 * Replays showIconButton. After drawing, showIconButton builds a new IconButtonUpdate from its own
 * arguments and stores it on the scope from composer.t(); invoke calls showIconButton again with
 * those values and the composer it receives. The stored modifier, color and sizes are the caller's
 * values, not the resolved ones, so each replay applies defaultFlags again. With bit 64 set, for
 * example, iconSize is again replaced by 18.
 */
package app.midi.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments of LibraryScreens.showIconButton so the call can be repeated with a new
 * composer.
 */
public final class IconButtonUpdate implements Function2 {
   public final Icon icon;

   public final String label;

   public final Function0 onClick;

   public final d1.p_2 modifier;

   /**
    * filled only takes effect when defaultFlags lacks bit 16; with that bit set, no raised
    * background is drawn.
    */
   public final boolean filled;

   public final long color;

   public final float iconSize;

   public final float buttonSize;

   public final int changedFlags;

   public final int defaultFlags;

   public IconButtonUpdate(
      Icon icon,
      String label,
      Function0 onClick,
      d1.p_2 modifier,
      boolean filled,
      long color,
      float iconSize,
      float buttonSize,
      int changedFlags,
      int defaultFlags
   ) {
      this.icon = icon;
      this.label = label;
      this.onClick = onClick;
      this.modifier = modifier;
      this.filled = filled;
      this.color = color;
      this.iconSize = iconSize;
      this.buttonSize = buttonSize;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      n0.e0_2 composer = (n0.e0_2)o;
      // Only changedFlags goes through n0.p_2.B, with its lowest bit set; defaultFlags is passed
      // as stored. The second argument is ignored.
      LibraryScreens.showIconButton(
         this.icon,
         this.label,
         this.onClick,
         this.modifier,
         this.filled,
         this.color,
         this.iconSize,
         this.buttonSize,
         composer,
         n0.p_2.B(this.changedFlags | 1),
         this.defaultFlags
      );
      return Unit.INSTANCE;
   }
}
