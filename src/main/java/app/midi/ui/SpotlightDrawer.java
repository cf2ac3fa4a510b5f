/*
 * Draws a dark scrim over the whole canvas with a rounded hole around an optional spotlight
 * rectangle, then strokes a thin rounded outline around that hole. The draw callback receives a
 * draw scope, grows the spotlight by a fixed inset clamped to the canvas, and builds one path from
 * the canvas rectangle plus the rounded hole. It fills that path with a fixed dark color scaled by
 * the shared animated alpha. The outline uses the constructor color and the same alpha state, so
 * scrim and outline fade together.
 */
package app.midi.ui;

import android.graphics.Path;
import android.graphics.RectF;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import n0.h2_2;

public final class SpotlightDrawer implements Function1 {
	public SpotlightDrawer(j1.c_2 spotlight, long color, h2_2 alpha) {
		this.spotlight = spotlight;
		this.color = color;
        this.alpha = alpha;
    }

	public final j1.c_2 spotlight;
	public final long color;
    public final h2_2 alpha;

	@Override
	public final Object invoke(Object p1) {
		m1.d_2 drawScope = (m1.d_2)p1;
		Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
		j1.c_2 spotlightRect = this.spotlight;
		j1.c_2 holeRect;
		// Grow the spotlight by a small inset, kept inside the canvas.
		if (spotlightRect != null) {
			float left = spotlightRect.a;
			float inset = 6;
			// The canvas size from e() packs width in the high 32 bits and height in the low 32
			// bits, each as raw float bits. Clamping keeps the hole on the canvas: a spotlight
			// left edge of 3 with an inset of 6 would give -3, which becomes 0.
			float holeLeft = RangesKt.coerceIn(left - drawScope.w(inset), 0.0F, Float.intBitsToFloat((int)(drawScope.e() >> 32)));
			float holeTop = RangesKt.coerceIn(spotlightRect.b_3 - drawScope.w(inset), 0.0F, Float.intBitsToFloat((int)(drawScope.e() & 0xffffffffL)));
			float right = spotlightRect.c;
			float holeRight = RangesKt.coerceIn(drawScope.w(inset) + right, 0.0F, Float.intBitsToFloat((int)(drawScope.e() >> 32)));
			float bottom = spotlightRect.d;
			float holeBottom = RangesKt.coerceIn(drawScope.w(inset) + bottom, 0.0F, Float.intBitsToFloat((int)(drawScope.e() & 0xffffffffL)));
			holeRect = new j1.c_2(holeLeft, holeTop, holeRight, holeBottom);
		} else {
			// With no spotlight there is no hole, so the scrim covers the full canvas and no
			// outline is drawn.
			holeRect = null;
		}

		// Scrim path: the whole canvas with the rounded spotlight cut out (even-odd fill).
		k1.h_2 outline = k1.j_2.a();
		float width = Float.intBitsToFloat((int)(drawScope.e() >> 32));
		float height = Float.intBitsToFloat((int)(drawScope.e() & 0xffffffffL));
		// The origin is the constant 0, so only a NaN canvas width or height can trigger this
		// check.
		if (Float.isNaN(0.0F) || Float.isNaN(0.0F) || Float.isNaN(width) || Float.isNaN(height)) {
			k1.j_2.b("Invalid rectangle, make sure no value is NaN");
		}
		// The path's RectF is created on first use and reused on later calls.
		if (outline.b == null) {
			outline.b = new RectF();
		}
		RectF bounds = outline.b;
		Intrinsics.checkNotNull(bounds);
		bounds.set(0.0F, 0.0F, width, height);
		Path path = outline.a;
		RectF rect = outline.b;
		Intrinsics.checkNotNull(rect);
		// The outer rectangle goes in first; the rounded hole is added on top of it below.
		path.addRect(rect, Path.Direction.CCW);
		if (holeRect != null) {
			float radius = drawScope.w(14);
			// The same radius fills both halves of the pair, so every corner of the hole is
			// circular rather than elliptical.
			long radiusPair = (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL;
			float radiusX = Float.intBitsToFloat((int)(radiusPair >> 32));
			float radiusY = Float.intBitsToFloat((int)(radiusPair & 0xffffffffL));
			float left = holeRect.a;
			float top = holeRect.b_3;
			float right = holeRect.c;
			float bottom = holeRect.d;
			long cornerRadius = (long) Float.floatToRawIntBits(radiusX) << 32
				| Float.floatToRawIntBits(radiusY) & 0xffffffffL;
			k1.h_2.b(outline, new j1.d_2(left, top, right, bottom, cornerRadius, cornerRadius, cornerRadius, cornerRadius));
		}

		// This is set after both shapes are in the path and before the fill, so the region covered
		// by both the canvas rectangle and the hole is left unpainted.
		outline.g(1);
		long scrimColor = k1.x_2.d(3859418379L);
		h2_2 alpha = this.alpha;
		// The scrim's alpha argument is the current alpha times 0.9; for example, an alpha of 0.5
		// gives 0.45.
		m1.d_2.B(drawScope, outline, k1.r_2.b(scrimColor, ((Number)alpha.getValue()).floatValue() * 0.9F), null, 60);
		if (holeRect != null) {
			float top = holeRect.b_3;
			float left = holeRect.a;
			// The outline uses a slightly lower factor of 0.85, so at full alpha it is drawn at
			// 0.85.
			float value = ((Number)alpha.getValue()).floatValue() * 0.85F;
			long outlineColor = k1.r_2.b(color, value);
			// pos packs left/top and holeSize packs width/height, using the same high/low layout as the
			// canvas size.
			long pos = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
			float w = holeRect.c - left;
			float h = holeRect.d - top;
			long widthBits = Float.floatToRawIntBits(w);
			// Example: a hole spanning x 20..120 and y 40..90 gives pos (20, 40) and holeSize
			// (100, 50).
			long holeSize = Float.floatToRawIntBits(h) & 0xffffffffL | widthBits << 32;
			float radius = drawScope.w(14);
			long cornerRadii = (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL;
			float strokeWidth = drawScope.w(1.5F);
			// The corner radii match the cut-out, so the 1.5-based stroke follows the hole's
			// rounded edge exactly.
			drawScope.W(outlineColor, pos, holeSize, cornerRadii,
				new m1.h_2(strokeWidth, 0.0F, 0, 0, 30)
			);
		}
		return Unit.INSTANCE;
	}

}
