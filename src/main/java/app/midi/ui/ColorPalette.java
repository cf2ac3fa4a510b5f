package app.midi.ui;

/**
 * Static color constants; only colorTrack and colorHint also have getters.
 */
public abstract class ColorPalette {
   /**
    * This initializer runs before the static block, since Java runs static initializers in textual
    * order.
    */
   public static final long colorBackground = k1.x_2.d(4279506966L);

   public static final long colorPrimary;

   public static final long colorNearBlack;

   public static final long colorOutline;

   public static final long colorSurface;

   public static final long colorOnSurface;

   public static final long colorError;

   public static final long colorHighlight;

   public static final long colorShadow;

   public static final long colorDisabled;

   public static final long colorHint;

   public static final long colorTrack;

   public static final long colorMuted;

   public static final long colorAccent;

   public static final long colorText;

   public static final long colorLabel;

   public static final long colorTint;

   public static final long colorHover;

   public static final long colorFill;

   public static final long colorMutedSecondary;

   public static final long colorRipple;

   public static final long colorErrorSecondary;

   public static final long colorGlow;

   public static final long colorSecondary;

   public static final long colorNearBlackSecondary;

   public static final long colorIcon;

   public static final long colorMutedTertiary;

   static {
      k1.x_2.d(4279836187L);
      colorPrimary = k1.x_2.d(4280099616L);
      // secondary and icon are held in locals and copied into their fields at the end of the
      // block.
      long secondary = k1.x_2.d(4280296995L);
      colorNearBlack = k1.x_2.d(4278848779L);
      colorOutline = k1.x_2.c(234881023);
      colorSurface = k1.x_2.c(536870911);
      colorOnSurface = k1.x_2.c(452984831);
      colorError = k1.x_2.c(620756991);
      colorHighlight = k1.x_2.c(352321535);
      colorShadow = k1.x_2.c(781168488);
      colorDisabled = k1.x_2.d(4293521382L);
      colorHint = k1.x_2.d(4290364090L);
      colorTrack = k1.x_2.d(4287272332L);
      colorMuted = k1.x_2.d(4287606632L);
      colorAccent = k1.x_2.d(4293063336L);
      long icon = k1.x_2.d(4282345538L);
      colorText = k1.x_2.d(4280297504L);
      colorLabel = k1.x_2.d(4294244341L);
      colorTint = k1.x_2.d(4294472049L);
      colorHover = k1.x_2.d(4290321436L);
      colorFill = k1.x_2.d(4294286859L);
      // Each alias must come after the assignment it copies, because Java rejects reading a static
      // final before it is definitely assigned. For the same reason colorMutedTertiary has to stay
      // after colorMutedSecondary.
      colorMutedSecondary = colorMuted;
      colorRipple = k1.x_2.d(4283061324L);
      colorErrorSecondary = colorError;
      colorGlow = k1.x_2.c(1301262184);
      colorSecondary = secondary;
      colorNearBlackSecondary = colorNearBlack;
      colorIcon = icon;
      colorMutedTertiary = colorMutedSecondary;
   }

   public static long getColorTrack() {
      return colorTrack;
   }

   public static long getColorHint() {
      return colorHint;
   }
}
