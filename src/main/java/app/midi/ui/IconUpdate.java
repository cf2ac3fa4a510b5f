package app.midi.ui;

/**
 * Repeats LibraryScreens.icon with a new composer; only changedFlags is passed,
 * through n0.p_2.B with its lowest bit set.
 */
public final class IconUpdate implements e6.e_2 {
   public final Icon type;

   public final d1.p_2 brush;

   public final long color;

   public final float x;

   public final float y;

   public final int changedFlags;

   public IconUpdate(Icon type, d1.p_2 brush, long color, float x, float y, int changedFlags) {
      this.type = type;
      this.brush = brush;
      this.color = color;
      this.x = x;
      this.y = y;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object f(Object o, Object o1) {
      n0.e0_2 composer = (n0.e0_2)o;
      LibraryScreens.icon(
         this.type, this.brush, this.color, this.x, this.y, composer, n0.p_2.B(this.changedFlags | 1)
      );
      return p5.n_2.a;
   }
}
