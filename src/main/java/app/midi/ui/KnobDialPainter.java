/*
 * Paints a knob's dial on each draw. showKnob builds the painter with the clamped value fraction,
 * the bipolar flag, the needle angle 135 + 270 × fraction, the arc color and enabled. invoke
 * derives the arc's box from the packed size that scope.e() returns. It then draws the track, the
 * value arc, the top tick when bipolar, and last the needle and its dot, so later strokes cover
 * earlier ones. Points and sizes are passed as longs that each hold two floats.
 */
package app.midi.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Draws a dial: a 270 degree track, then a progress or bipolar arc, an optional top tick,
 * and a needle at startAngle, which is in degrees.
 */
public final class KnobDialPainter implements Function1 {
   /**
    * showKnob clamps this into 0..1; in the non-bipolar arc it scales the 270 degree sweep.
    */
   public final float progress;

   public final boolean bipolar;

   /**
    * When built by showKnob this runs from 135 at the minimum to 405 at the maximum; fraction 0.5
    * gives 270, straight up.
    */
   public final float startAngle;

   public final long color;

   /**
    * Only chooses the needle color.
    */
   public final boolean enabled;

   public KnobDialPainter(float progress, boolean bipolar, float startAngle, long color, boolean enabled) {
      this.progress = progress;
      this.bipolar = bipolar;
      this.startAngle = startAngle;
      this.color = color;
      this.enabled = enabled;
   }

   /**
    * Geometry is recomputed from the scope's current size on every call, so nothing carries over
    * between frames.
    */
   @Override
   public final Object invoke(Object o) {
      m1.d_2 scope = (m1.d_2)o;
      float strokeWidth = scope.w(3);
      // The inset is one unit plus half the stroke, which keeps the stroke inside the bounds; a
      // 3-unit stroke gives 2.5 units per side.
      float inset = scope.w(1) + strokeWidth / 2.0F;
      // The high 32 bits of scope.e() give the width, and the low 32 bits give the height.
      float width = Float.intBitsToFloat((int)(scope.e() >> 32));
      float doubleInset = inset * 2.0F;
      float arcHeight = Float.intBitsToFloat((int)(scope.e() & 4294967295L)) - doubleInset;
      // Packed pairs keep x in the high 32 bits and y in the low 32; the mask stops a negative y
      // from sign-extending over x.
      long arcSize = (long)Float.floatToRawIntBits(width - doubleInset) << 32 | (long)Float.floatToRawIntBits(arcHeight) & 4294967295L;
      // A 40 by 40 area with a 2.5 inset gives a box at (2.5, 2.5) sized 35 by 35.
      long topLeft = (long)Float.floatToRawIntBits(inset) << 32 | (long)Float.floatToRawIntBits(inset) & 4294967295L;
      // The tick and needle lengths below are fractions of this radius, so they scale with the
      // inset box rather than the full area.
      float radius = (j1.e_2.b(scope.e()) - doubleInset) / 2.0F;
      // background track: a 270 degree arc starting at 135 degrees
      scope.s(ColorPalette.colorHighlight, 135.0F, 270.0F, topLeft, arcSize, new m1.h_2(strokeWidth, 0.0F, 1, 0, 26));
      float progress = this.progress;
      boolean bipolar = this.bipolar;
      float startAngle = this.startAngle;
      long color = this.color;
      // Progress at or below 0.001 draws no arc at all, in either mode.
      if (progress > 0.001F) {
         Pair arc;
         if (bipolar) {
            // The arc always joins the needle to the top at 270: startAngle 300 gives 270 sweeping
            // 30, and startAngle 200 gives 200 sweeping 70.
            if (startAngle >= 270.0F) {
               arc = new Pair(270.0F, startAngle - 270.0F);
            } else {
               arc = new Pair(startAngle, 270.0F - startAngle);
            }
         } else {
            // This shares the track's 135 degree start, so progress 0.5 sweeps 135 and ends
            // straight up at 270.
            arc = new Pair(135.0F, 270.0F * progress);
         }

         float arcStart = ((Number)arc.getFirst()).floatValue();
         float arcSweep = ((Number)arc.getSecond()).floatValue();
         // Sweeps of half a degree or less are skipped.
         if (arcSweep > 0.5F) {
            // Near the top a bipolar sweep can be tiny even though progress is well above 0.001:
            // startAngle 270.3, which is progress of about 0.501, sweeps only 0.3 and is skipped.
            scope.s(color, arcStart, arcSweep, topLeft, arcSize, new m1.h_2(strokeWidth, 0.0F, 1, 0, 26));
         }
      }

      if (bipolar) {
         // short tick mark at the top of the dial (270 degrees)
         float outerRadius = radius - strokeWidth * 1.6F;
         long tickColor = k1.r_2.b(ColorPalette.colorTrack, 0.7F);
         // 4.712389 radians is 270 degrees, the top of the dial because y grows downward.
         double tickAngle = 4.712389F;
         // Each end point is offset by the point packed in scope.X(), plus the cos and sin of the
         // angle times that end's radius.
         float outerX = (float)Math.cos(tickAngle) * outerRadius + Float.intBitsToFloat((int)(scope.X() >> 32));
         float innerRadius = radius - strokeWidth * 0.4F;
         float outerY = (float)Math.sin(tickAngle) * outerRadius + Float.intBitsToFloat((int)(scope.X() & 4294967295L));
         long tickStart = (long)Float.floatToRawIntBits(outerX) << 32 | (long)Float.floatToRawIntBits(outerY) & 4294967295L;
         float innerX = (float)Math.cos(tickAngle) * innerRadius + Float.intBitsToFloat((int)(scope.X() >> 32));
         float innerY = (float)Math.sin(tickAngle) * innerRadius + Float.intBitsToFloat((int)(scope.X() & 4294967295L));
         m1.d_2.N(
            scope,
            tickColor,
            tickStart,
            (long)Float.floatToRawIntBits(innerX) << 32 | (long)Float.floatToRawIntBits(innerY) & 4294967295L,
            scope.w(1),
            1,
            480
         );
      }

      // needle pointing at the current angle, with a dot at its tip
      double needleAngle = startAngle * 3.1415927F / 180.0F;
      // The needle spans 30 to 74 percent of the radius, which keeps it clear of the centre and of
      // the arc.
      float needleStart = 0.3F * radius;
      float needleEnd = radius * 0.74F;
      // When the knob is disabled, showKnob also passes colorTrack as the arc color, so the
      // needle, arc and dot all change together.
      long needleColor = this.enabled ? ColorPalette.colorAccent : ColorPalette.colorRipple;
      // needleAngle is in radians: startAngle 270 gives about 4.712, the same top direction as the
      // tick.
      float startX = (float)Math.cos(needleAngle) * needleStart + Float.intBitsToFloat((int)(scope.X() >> 32));
      float startY = (float)Math.sin(needleAngle) * needleStart + Float.intBitsToFloat((int)(scope.X() & 4294967295L));
      long lineStart = (long)Float.floatToRawIntBits(startX) << 32 | (long)Float.floatToRawIntBits(startY) & 4294967295L;
      float endX = (float)Math.cos(needleAngle) * needleEnd + Float.intBitsToFloat((int)(scope.X() >> 32));
      float endY = (float)Math.sin(needleAngle) * needleEnd + Float.intBitsToFloat((int)(scope.X() & 4294967295L));
      m1.d_2.N(
         scope,
         needleColor,
         lineStart,
         (long)Float.floatToRawIntBits(endX) << 32 | (long)Float.floatToRawIntBits(endY) & 4294967295L,
         scope.w(1.8F),
         1,
         480
      );
      // The dot uses the arc color, not needleColor, so enabled does not change it.
      float dotRadius = scope.w(1.6F);
      float dotX = (float)Math.cos(needleAngle) * needleEnd + Float.intBitsToFloat((int)(scope.X() >> 32));
      float dotY = (float)Math.sin(needleAngle) * needleEnd + Float.intBitsToFloat((int)(scope.X() & 4294967295L));
      m1.d_2.R(
         scope,
         color,
         dotRadius,
         (long)Float.floatToRawIntBits(dotX) << 32 | (long)Float.floatToRawIntBits(dotY) & 4294967295L,
         120
      );
      return Unit.INSTANCE;
   }
}
