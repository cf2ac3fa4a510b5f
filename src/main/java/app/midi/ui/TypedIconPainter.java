/*
 * Draws one line icon, chosen by an Icon constant, in a single colour, as a Kotlin one-argument
 * function that takes the drawing scope. invoke derives a unit size from the scope so that shapes
 * given on a 24x24 grid scale with the area. It then picks a case by the constant's ordinal and
 * builds paths, lines, rounded rectangles, arcs or circles from grid coordinates times that unit.
 * The painter keeps no state between calls, so one instance can be invoked repeatedly.
 */
package app.midi.ui;

import android.graphics.Path;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TypedIconPainter implements Function1 {
   /**
    * Multiplies the grid unit to give the default stroke width; with scale 2 and a 48-wide area
    * (unit 2) lines are 4 wide. Some cases ignore it and use fixed multiples of unit.
    */
   public final float scale;

   public final Icon type;

   public final long color;

   public TypedIconPainter(float scale, Icon type, long color) {
      this.scale = scale;
      this.type = type;
      this.color = color;
   }

   @Override
   public final Object invoke(Object o) {
      // Any argument of another type makes this cast throw ClassCastException.
      m1.d_2 scope = (m1.d_2)o;
      // icons are laid out on a 24x24 grid
      float unit = j1.e_2.b(scope.e()) / 24.0F;
      // For example, a value of 48 from the call above gives unit 2, so the grid point 12 lands at
      // 24.
      float lineWidth = this.scale * unit;
      // Shared stroke for the cases that outline a path; cases 5, 7 and 8 build their own stroke
      // objects instead.
      m1.h_2 stroke = new m1.h_2(lineWidth, 0.0F, 1, 1, 18);
      long color = this.color;
      // Cases follow Icon's declaration order, so reordering Icon's constants swaps which drawing
      // each one gets.
      switch (this.type.ordinal()) {
         case 0: {
            // open tray with an arrow pointing down into it
            k1.h_2 path = k1.j_2.a();
            // The path runs from (5,13.5) down to (5,19), across to (19,19) and back up to
            // (19,13.5), leaving the top of the tray open.
            float left = 5.0F * unit;
            float top = unit * 13.5F;
            path.a.moveTo(left, top);
            float edge = unit * 19.0F;
            path.d(left, edge);
            path.d(edge, edge);
            path.d(edge, top);
            m1.d_2.B(scope, path, color, stroke, 52);
            // Shaft from y 4.5 to 14.5 on x 12, then two strokes from (8.2,10.8) and (15.8,10.8)
            // that meet at (12,14.6), just past the shaft's end so the tip closes.
            m1.d_2.N(scope, color, LibraryScreens.packFloatPair(unit, 12.0F, 4.5F), LibraryScreens.packFloatPair(unit, 12.0F, 14.5F), lineWidth, 1, 480);
            m1.d_2.N(scope, color, LibraryScreens.packFloatPair(unit, 8.2F, 10.8F), LibraryScreens.packFloatPair(unit, 12.0F, 14.6F), lineWidth, 1, 480);
            m1.d_2.N(scope, color, LibraryScreens.packFloatPair(unit, 15.8F, 10.8F), LibraryScreens.packFloatPair(unit, 12.0F, 14.6F), lineWidth, 1, 480);
            break;
         }
         case 1: {
            // two overlapping rounded sheets
            long frontTopLeft = LibraryScreens.packFloatPair(unit, 8.5F, 3.5F);
            // Two floats packed in one long: the first in the high 32 bits, the second masked to
            // the low 32 so a negative bit pattern cannot sign-extend over the high half; here
            // width 12 and height 14.
            long frontSize = (long)Float.floatToRawIntBits(12.0F * unit) << 32 | (long)Float.floatToRawIntBits(unit * 14.0F) & 4294967295L;
            float corner = unit * 2.2F;
            // The same corner value 2.2 goes in both halves, and the back sheet below reuses it.
            scope.W(color, frontTopLeft, frontSize, (long)Float.floatToRawIntBits(corner) << 32 | (long)Float.floatToRawIntBits(corner) & 4294967295L, stroke);
            long backTopLeft = LibraryScreens.packFloatPair(unit, 4.0F, 7.0F);
            long backSize = (long)Float.floatToRawIntBits(unit * 11.5F) << 32 | (long)Float.floatToRawIntBits(13.0F * unit) & 4294967295L;
            scope.W(color, backTopLeft, backSize, (long)Float.floatToRawIntBits(corner) << 32 | (long)Float.floatToRawIntBits(corner) & 4294967295L, stroke);
            long lineStart = LibraryScreens.packFloatPair(unit, 7.0F, 11.5F);
            long lineEnd = LibraryScreens.packFloatPair(unit, 12.5F, 11.5F);
            float thinWidth = 1.4F * unit;
            m1.d_2.N(scope, color, lineStart, lineEnd, thinWidth, 1, 480);
            m1.d_2.N(scope, color, LibraryScreens.packFloatPair(unit, 7.0F, 15.0F), LibraryScreens.packFloatPair(unit, 11.0F, 15.0F), thinWidth, 1, 480);
            break;
         }
         case 2: {
            // three horizontal sliders with knobs at different positions
            float[] rows = new float[]{6.5F, 12.0F, 17.5F};

            for (int i = 0; i < 3; i++) {
               float rowY = rows[i];
               m1.d_2.N(scope, color, LibraryScreens.packFloatPair(unit, 4.0F, rowY), LibraryScreens.packFloatPair(unit, 20.0F, rowY), unit * 1.5F, 1, 480);
               // Knob x is 9 for the first row, 15 for the second and 11.5 for the third; the
               // track width is a fixed 1.5 units, not scaled by scale.
               m1.d_2.R(scope, color, 2.1F * unit, LibraryScreens.packFloatPair(unit, i != 0 ? i != 1 ? 11.5F : 15.0F : 9.0F, rowY), 120);
            }
            break;
         }
         case 3:
            // Two diagonals from corner to corner of the square (6,6)-(18,18) cross at (12,12) to
            // form an X.
            m1.d_2.N(scope, color, LibraryScreens.packFloatPair(unit, 6.0F, 6.0F), LibraryScreens.packFloatPair(unit, 18.0F, 18.0F), lineWidth, 1, 480);
            m1.d_2.N(scope, color, LibraryScreens.packFloatPair(unit, 18.0F, 6.0F), LibraryScreens.packFloatPair(unit, 6.0F, 18.0F), lineWidth, 1, 480);
            break;
         case 4: {
            // pencil outline
            k1.h_2 path = k1.j_2.a();
            Path androidPath = path.a;
            androidPath.moveTo(4.5F * unit, 19.5F * unit);
            path.d(6.0F * unit, unit * 15.0F);
            path.d(15.5F * unit, 5.5F * unit);
            path.d(18.5F * unit, unit * 8.5F);
            path.d(unit * 9.0F, unit * 18.0F);
            // Closing the path joins (9,18) back to the tip at (4.5,19.5), so the pencil outline
            // is complete.
            androidPath.close();
            m1.d_2.B(scope, path, color, stroke, 52);
            m1.d_2.N(scope, color, LibraryScreens.packFloatPair(unit, 14.0F, 7.0F), LibraryScreens.packFloatPair(unit, 17.0F, 10.0F), 1.3F * unit, 1, 480);
            break;
         }
         case 5: {
            // circular arrow
            long arcTopLeft = LibraryScreens.packFloatPair(unit, 5.0F, 5.0F);
            float arcExtent = unit * 14.0F;
            float arrowWidth = unit * 1.6F;
            // The arc gets its own stroke of 1.6 units, so its width does not follow scale; the
            // box starts at (5,5) and is 14 square.
            scope.s(
               color,
               40.0F,
               290.0F,
               arcTopLeft,
               (long)Float.floatToRawIntBits(arcExtent) << 32 | (long)Float.floatToRawIntBits(arcExtent) & 4294967295L,
               new m1.h_2(arrowWidth, 0.0F, 1, 0, 26)
            );
            // Two strokes meeting at (16.6,4.6) form the arrowhead near one end of the arc.
            m1.d_2.N(scope, color, LibraryScreens.packFloatPair(unit, 12.2F, 3.4F), LibraryScreens.packFloatPair(unit, 16.6F, 4.6F), arrowWidth, 1, 480);
            m1.d_2.N(scope, color, LibraryScreens.packFloatPair(unit, 16.6F, 4.6F), LibraryScreens.packFloatPair(unit, 15.2F, 9.0F), arrowWidth, 1, 480);
            break;
         }
         case 6: {
            // trash can: lid, handle, body and two stripes
            m1.d_2.N(scope, color, LibraryScreens.packFloatPair(unit, 4.5F, 7.0F), LibraryScreens.packFloatPair(unit, 19.5F, 7.0F), lineWidth, 1, 480);
            // The handle's legs rise from the lid at y 7 to y 4.5 on x 9.5 and 14.5, and the third
            // line joins their tops.
            long handleLeftBottom = LibraryScreens.packFloatPair(unit, 9.5F, 7.0F);
            long handleLeftTop = LibraryScreens.packFloatPair(unit, 9.5F, 4.5F);
            float handleWidth = unit * 1.5F;
            m1.d_2.N(scope, color, handleLeftBottom, handleLeftTop, handleWidth, 1, 480);
            m1.d_2.N(scope, color, LibraryScreens.packFloatPair(unit, 14.5F, 7.0F), LibraryScreens.packFloatPair(unit, 14.5F, 4.5F), handleWidth, 1, 480);
            m1.d_2.N(scope, color, LibraryScreens.packFloatPair(unit, 9.5F, 4.5F), LibraryScreens.packFloatPair(unit, 14.5F, 4.5F), handleWidth, 1, 480);
            k1.h_2 path = k1.j_2.a();
            float bodyTop = unit * 7.0F;
            // The body narrows from 6.5..17.5 at y 7 to 7.6..16.4 at y 20; the path is not closed,
            // so the lid line draws the top edge.
            path.a.moveTo(6.5F * unit, bodyTop);
            float bodyBottom = unit * 20.0F;
            path.d(unit * 7.6F, bodyBottom);
            path.d(16.4F * unit, bodyBottom);
            path.d(unit * 17.5F, bodyTop);
            m1.d_2.B(scope, path, color, stroke, 52);
            // The stripes lean inward (10.5 to 10.9 and 13.5 to 13.1), following the body's taper.
            long stripeStart = LibraryScreens.packFloatPair(unit, 10.5F, 10.5F);
            long stripeEnd = LibraryScreens.packFloatPair(unit, 10.9F, 16.8F);
            float stripeWidth = 1.2F * unit;
            m1.d_2.N(scope, color, stripeStart, stripeEnd, stripeWidth, 1, 480);
            m1.d_2.N(scope, color, LibraryScreens.packFloatPair(unit, 13.5F, 10.5F), LibraryScreens.packFloatPair(unit, 13.1F, 16.8F), stripeWidth, 1, 480);
            break;
         }
         case 7: {
            // check mark
            k1.h_2 path = k1.j_2.a();
            path.a.moveTo(5.0F * unit, unit * 12.5F);
            path.d(unit * 10.0F, unit * 17.5F);
            path.d(unit * 19.0F, 7.0F * unit);
            // The check mark uses a fixed 2-unit stroke, ignoring scale.
            m1.d_2.B(scope, path, color, new m1.h_2(unit * 2.0F, 0.0F, 1, 1, 18), 52);
            break;
         }
         case 8: {
            // padlock: rounded body and a half-circle shackle
            long bodyTopLeft = LibraryScreens.packFloatPair(unit, 6.0F, 11.0F);
            // The body starts at (6,11) and is 12 by 9, so it spans x 6..18 and y 11..20.
            long bodySize = (long)Float.floatToRawIntBits(12.0F * unit) << 32 | (long)Float.floatToRawIntBits(9.0F * unit) & 4294967295L;
            float corner = 2.0F * unit;
            float lockWidth = unit * 1.5F;
            scope.W(
               color,
               bodyTopLeft,
               bodySize,
               (long)Float.floatToRawIntBits(corner) << 32 | (long)Float.floatToRawIntBits(corner) & 4294967295L,
               new m1.h_2(lockWidth, 0.0F, 0, 0, 30)
            );
            // The shackle box spans x 8.2..15.8, centred on x 12 like the body (6 + 12/2), and
            // runs 8 units down from y 4.5 to meet the body's top at y 11.
            long shackleTopLeft = LibraryScreens.packFloatPair(unit, 8.2F, 4.5F);
            scope.s(
               color,
               180.0F,
               180.0F,
               shackleTopLeft,
               (long)Float.floatToRawIntBits(7.6F * unit) << 32 | (long)Float.floatToRawIntBits(unit * 8.0F) & 4294967295L,
               new m1.h_2(lockWidth, 0.0F, 1, 0, 26)
            );
            break;
         }
         default:
            // Reached by any Icon constant past ordinal 8, so each new constant needs a case here
            // or invoke throws.
            throw new NoWhenBranchMatchedException();
      }

      // Returning Unit satisfies Function1 for a Kotlin function whose result is Unit.
      return Unit.INSTANCE;
   }
}
