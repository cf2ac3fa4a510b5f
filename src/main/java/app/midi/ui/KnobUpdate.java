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

   public final float x;

   public final float y;

   public final float width;

   public final float height;

   public final String tag;

   public final Function1 drawBlock;

   public final d1.p_2 brush;

   public final boolean filled;

   public final float strokeWidth;

   public final boolean animated;

   public final long color;

   public final int changedFlags;

   public final int defaultFlags;

   public final int scale;

   public KnobUpdate(
      String label,
      float x,
      float y,
      float width,
      float height,
      String tag,
      Function1 drawBlock,
      d1.p_2 brush,
      boolean filled,
      float strokeWidth,
      boolean animated,
      long color,
      int changedFlags,
      int defaultFlags,
      int scale
   ) {
      this.label = label;
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
      this.tag = tag;
      this.drawBlock = drawBlock;
      this.brush = brush;
      this.filled = filled;
      this.strokeWidth = strokeWidth;
      this.animated = animated;
      this.color = color;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
      this.scale = scale;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // The second argument is ignored.
      n0.e0_2 composer = (n0.e0_2)o;
      // Arguments must stay in parameter order, because swapping the adjacent floats x, y, width
      // and height would compile silently. changedFlags gets its lowest bit set before n0.p_2.B,
      // while defaultFlags goes through B without it.
      LibraryScreens.showKnob(
         this.label,
         this.x,
         this.y,
         this.width,
         this.height,
         this.tag,
         this.drawBlock,
         this.brush,
         this.filled,
         this.strokeWidth,
         this.animated,
         this.color,
         composer,
         n0.p_2.B(this.changedFlags | 1),
         n0.p_2.B(this.defaultFlags),
         this.scale
      );
      return Unit.INSTANCE;
   }
}
