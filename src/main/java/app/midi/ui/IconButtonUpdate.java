package app.midi.ui;

/**
 * Holds the arguments of LibraryScreens.showIconButton so the call can be repeated with a new
 * composer.
 */
public final class IconButtonUpdate implements e6.e_2 {
   public final Icon type;

   public final String label;

   public final e6.a_2 style;

   public final d1.p_2 brush;

   public final boolean filled;

   public final long color;

   public final float strokeWidth;

   public final float radius;

   public final int changedFlags;

   public final int defaultFlags;

   public IconButtonUpdate(
      Icon type,
      String label,
      e6.a_2 style,
      d1.p_2 brush,
      boolean filled,
      long color,
      float strokeWidth,
      float radius,
      int changedFlags,
      int defaultFlags
   ) {
      this.type = type;
      this.label = label;
      this.style = style;
      this.brush = brush;
      this.filled = filled;
      this.color = color;
      this.strokeWidth = strokeWidth;
      this.radius = radius;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object f(Object o, Object o1) {
      n0.e0_2 composer = (n0.e0_2)o;
      // Only changedFlags goes through n0.p_2.B, with its lowest bit set; defaultFlags is passed
      // as stored. The second argument is ignored.
      LibraryScreens.showIconButton(
         this.type,
         this.label,
         this.style,
         this.brush,
         this.filled,
         this.color,
         this.strokeWidth,
         this.radius,
         composer,
         n0.p_2.B(this.changedFlags | 1),
         this.defaultFlags
      );
      return p5.n_2.a;
   }
}
