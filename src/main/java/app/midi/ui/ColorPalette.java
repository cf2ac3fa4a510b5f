/*
 * Holds the app's colour constants as long values, each produced once at class load by passing a
 * 32-bit literal to one of two k1.x_2 calls. Fields are set in textual order: colorBackground
 * first, then the static block fills the rest, then the screen-facing fields below it copy
 * already-set values. Many fields share one value, so changing the literal behind a colour changes
 * every field that copies it. The getters return some of these same constants.
 */
package app.midi.ui;

public abstract class ColorPalette {
   /**
    * The only palette colour assigned in its own declaration; it comes first in the file, so it is
    * set before the static block runs.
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
      // This value and icon below are kept in locals and stored into colorSecondary and colorIcon
      // only near the end of the block, so those fields stay unset until then.
      long secondary = k1.x_2.d(4280296995L);
      colorNearBlack = k1.x_2.d(4278848779L);
      // These literals fit in an int and use the int-taking call; the others must be long literals
      // because values like 4279506966 exceed Integer.MAX_VALUE (2147483647).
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
      // From here some fields copy earlier fields instead of taking new literals:
      // colorMutedSecondary, and through it colorMutedTertiary, end up equal to colorMuted.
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

   /*
    * The names the screens read, each for one colour of the palette above: panels and
    * dividers, texts, buttons, status hues (green, amber, red, grey) and the accent.
    */
   public static final long colorPanel = colorPrimary;

   public static final long colorPanelRaised = colorSecondary;

   public static final long colorDivider = colorOutline;

   public static final long colorTitle = colorDisabled;

   public static final long colorButton = colorHover;

   public static final long colorButtonText = colorLabel;

   public static final long colorActive = colorText;

   public static final long colorIndicator = colorRipple;

   public static final long colorMeter = colorNearBlack;

   public static final long colorCaption = colorSecondary;

   public static final long colorAccentText = colorAccent;

   /**
    * colorOutput and warningColor both copy colorFill, and colorIndicator and colorUnused both
    * copy colorRipple; give one of these a colour of its own without changing the others by
    * pointing it at a different source.
    */
   public static final long colorOutput = colorFill;

   public static final long colorUnused = colorRipple;

   public static final long successColor = colorMuted;

   public static final long warningColor = colorFill;

   public static final long errorColor = colorTint;

   public static final long neutralColor = colorTrack;

   public static final long titleColor = colorDisabled;

   public static final long bodyColor = colorHint;

   public static final long hintColor = colorHint;

   public static final long trackColor = colorOnSurface;

   public static final long accentColor = colorAccent;

   public static final long accent = colorAccent;

   public static final long selectedBackground = colorShadow;

   public static final long cardBackground = colorPrimary;

   public static final long borderColor = colorOutline;

   public static final long statusTextColor = colorHint;

   public static final long mutedText = colorTrack;

   public static final long secondaryText = colorHint;

   public static final long SECONDARY_TEXT = colorHint;

   public static final long titleText = colorLabel;

   public static final long actionText = colorAccent;

   public static final long DIVIDER = colorOutline;

   /**
    * Returns colorTrack's value, the same as getColorTrack; getDetailTextColor below likewise
    * returns the same value as getColorHint.
    */
   public static long getMutedTextColor() {
      return mutedText;
   }

   public static long getDetailTextColor() {
      return secondaryText;
   }
}
