/*
 * Composes the full-screen tour overlay inside a box-with-constraints scope. It first draws the
 * spotlight scrim through SpotlightDrawer, then places a card beside the spotlight containing the
 * step title, an "n de total" counter, the body text, one progress dot per step, and skip, back
 * and next buttons. The card height comes from a remembered size state passed to the onSizeChanged
 * callback, falling back to a 150 default while that stored height is not positive. Each
 * remembered value is rebuilt only when its inputs change or its slot still holds the placeholder
 * n0.j_2.a.
 */
package app.midi.ui;

import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import app.actions.LibraryActionRunner;
import app.tour.TourProgress;

import e2.i1_2;

import java.util.List;

import k0.g1_2;
import k0.v1_2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import n0.h1_2;
import n0.h2_2;

import t.z0_2;

public final class TourOverlay implements Function3 {
	public final h2_2 alphaState;
	public final TourStep step;
	public final TourProgress progress;
	public final Function0 onSkip;
	public final Function0 onBack;
	public final Function0 onNext;
	public final Function0 onFinish;

	public TourOverlay(j1.c_2 spotlight, h2_2 alphaState, TourStep step, TourProgress progress, Function0 onSkip, Function0 onBack, Function0 onNext, Function0 onFinish) {
		this.spotlight = spotlight;
		this.alphaState = alphaState;
		this.step = step;
		this.progress = progress;
		this.onSkip = onSkip;
		this.onBack = onBack;
		this.onNext = onNext;
		this.onFinish = onFinish;
	}

	public final j1.c_2 spotlight;

	@Override
	public final Object invoke(Object p1, Object p2, Object p3) {
		t.r_2 boxWithConstraintsScope = (t.r_2)p1;
		n0.e0_2 composer = (n0.e0_2)p2;
		int changed = (Integer)p3;
		Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
		// When the low bits carry no information about the scope, the composer is asked: bit 4 is
		// set if f returns true, otherwise bit 2.
		if ((changed & 6) == 0) {
			changed |= composer.f(boxWithConstraintsScope) ? 4 : 2;
		}
		// Example: changed = 18 gives 18 & 0x13 = 18, so shouldRun is false and the body runs only
		// if S returns true anyway.
		boolean shouldRun = (changed & 0x13) != 18;
		int forceBit = changed & 1;
		a1.f_2 composerApplier = composer.a_3;
		if (composer.S(forceBit, shouldRun)) {
			a3.c_2 density = (a3.c_2) composer.j(i1_2.h);
			a3.c_2 scopeDensity = boxWithConstraintsScope.a;
			long constraints = boxWithConstraintsScope.b;
			// The width is infinite when a3.a_2.d returns false for the constraints; otherwise it
			// is the constraint width passed through p0 and w.
			float maxWidthPx = density.w(a3.a_2.d(constraints) ? scopeDensity.p0(a3.a_2.h(constraints)) : Float.POSITIVE_INFINITY);
			float maxHeightPx = density.w(boxWithConstraintsScope.a());
			long accent = ColorPalette.accent;
			t.y_2 fillMaxSize = z0_2.c;
			j1.c_2 spotlight = this.spotlight;
			boolean spotlightChanged = composer.f(spotlight);
			h2_2 alphaState = this.alphaState;
			boolean spotDirty = spotlightChanged | composer.f(alphaState) | composer.e(accent);
			Object spotlightDrawer = composer.P();
			n0.e_2 empty = n0.j_2.a;
			// The drawer is rebuilt when the spotlight, the alpha state or the accent differs, or
			// on first composition, so the canvas always draws with current values.
			if (spotDirty || spotlightDrawer == empty) {
				spotlightDrawer = new SpotlightDrawer(
					spotlight,
					accent,
					alphaState
				);
				composer.j0(spotlightDrawer);
			}
			o.m_2.a(fillMaxSize, (Function1)spotlightDrawer, composer, 6);

			float cardWidth = 360;
			float cardHeight = 150;
			Object cardSizeSlot = composer.P();
			if (cardSizeSlot == empty) {
				cardSizeSlot = n0.p_2.s(new a3.l_2(0L));
				composer.j0(cardSizeSlot);
			}
			n0.v0_2 cardSizeState = (n0.v0_2)cardSizeSlot;
			float cardHeightPx;
			// Only the low 32 bits of the stored size are read as the height. A value of 0 or less
			// falls back to 150 times density.c().
			if ((int)(((a3.l_2) cardSizeState.getValue()).a & 0xffffffffL) > 0) {
				cardHeightPx = (int)(((a3.l_2) cardSizeState.getValue()).a & 0xffffffffL);
			} else {
				cardHeightPx = density.c() * cardHeight;
			}
			float margin = 10;
			// Example: with density.c() = 2, the card is 720 px wide and the margin is 20 px.
			float cardWidthPx = density.c() * cardWidth;
			float marginPx = density.c() * margin;
			Pair pos;

			// Place the card below, above, right or left of the spotlight, whichever fits first.
			if (spotlight == null) {
				// Without a spotlight, the card is centered on both axes.
				pos = new Pair((maxWidthPx - cardWidthPx) / 2.0F, (maxHeightPx - cardHeightPx) / 2.0F);
			} else {
				float left = spotlight.a;
				float right = spotlight.c;
				float top = spotlight.b_3;
				float bottom = spotlight.d;
				float centeredX = (maxWidthPx - cardWidthPx) / 2.0F;
				float belowY = bottom + marginPx;
				// Worked case: screen height 1000, card height 300, margin 20, spotlight bottom
				// 700, spotlight top 400. Below needs 720 + 300 + 20 = 1040 > 1000, so it fails.
				// Above gives 400 - 20 - 300 = 80, and 80 - 20 >= 0, so the card sits at y 80.
				if (belowY + cardHeightPx + marginPx <= maxHeightPx) {
					pos = new Pair(centeredX, belowY);
				} else {
					float aboveY = top - marginPx - cardHeightPx;
					if (aboveY - marginPx >= 0.0F) {
						pos = new Pair(centeredX, aboveY);
					} else {
						float rightX = right + marginPx;
						if (rightX + cardWidthPx + marginPx <= maxWidthPx) {
							// A side placement centers the card vertically on the spotlight,
							// clamped so it stays one margin clear of the top and bottom edges.
							float sideY = RangesKt.coerceIn((bottom - top - cardHeightPx) / 2.0F + top, marginPx, maxHeightPx - cardHeightPx - marginPx);
							pos = new Pair(rightX, sideY);
						} else {
							float leftX = left - marginPx - cardWidthPx;
							if (leftX - marginPx >= 0.0F) {
								float sideY = RangesKt.coerceIn((bottom - top - cardHeightPx) / 2.0F + top, marginPx, maxHeightPx - cardHeightPx - marginPx);
								pos = new Pair(leftX, sideY);
							} else {
								float bottomY;
								// As a last resort the card is pinned one margin above the bottom
								// edge, or at the top margin if the screen is shorter than the
								// card plus two margins.
								pos = new Pair(centeredX, !((bottomY = maxHeightPx - cardHeightPx - marginPx) < marginPx) ? bottomY : marginPx);
							}
						}
					}
				}
			}
			float cardX = ((Number) pos.getFirst()).floatValue();
			float cardY = ((Number) pos.getSecond()).floatValue();
			// The pixel position goes through t0 before reaching the offset modifier, while the
			// size modifiers take the unscaled 360 and 150.
			float cardXDp = density.t0(cardX);
			float cardYDp = density.t0(cardY);

			d1.m_2 modifier = d1.m_2.a;
			d1.p_2 boxModifier = z0_2.d(z0_2.j(t.b_2.h(modifier, cardXDp, cardYDp), cardWidth), cardHeight, 0.0F, 2);

			Object onCardMeasured = composer.P();
			if (onCardMeasured == empty) {
				onCardMeasured = new c0.m_2(cardSizeState, 5);
				composer.j0(onCardMeasured);
			}

			d1.p_2 measureModifier = OnRemeasuredModifierKt.onSizeChanged(boxModifier, (Function1)onCardMeasured);
			float padding = 14;
			d1.p_2 cardModifier = h1.g_2.b(measureModifier, w.e_2.a(padding));
			long cardBackground = ColorPalette.cardBackground;
			k1.g0_2 shape = k1.x_2.b;
			cardModifier = o.m_2.c(cardModifier, cardBackground, shape);
			// Adds a border of width 1 in the accent color at 0.55, using the same rounded shape
			// as the background, then inner padding of 14 and 12.
			d1.p_2 stepBoxModifier = t.b_2.k(o.m_2.d(1, k1.r_2.b(accent, 0.55F), cardModifier, w.e_2.a(padding)), padding, 12);

			b2.q0_2 boxPolicy = t.l_2.d(d1.b_2.d, false);
			int boxHash = Long.hashCode(composer.T);
			h1_2 cardLocals = composer.l();
			d1.p_2 cardMaterialized = d1.a_2.c(stepBoxModifier, composer);
			d2.g_2.a.getClass();
			d2.a0_2 factory = d2.f_2.b;
			// Every nested layout here (card box, column, title row, dots row) follows the same
			// sequence. It creates a node with the factory when composer.S is true and reuses the
			// current one otherwise, then sets the policy, locals, hash and modifier in that
			// order. Each layout must later be closed by p(true).
			composer.c0();
			if (composer.S) composer.k(factory);
			else composer.m0();

			d2.e_2 setPolicy = d2.f_2.e;
			n0.p_2.A(setPolicy, boxPolicy, composer);
			d2.e_2 setContext = d2.f_2.d;
			n0.p_2.A(setContext, cardLocals, composer);
			Integer boxHashValue = boxHash;
			d2.e_2 setHash = d2.f_2.f;
			n0.p_2.A(setHash, boxHashValue, composer);
			d2.d_2 applyHash = d2.f_2.g;
			n0.p_2.v(composer, applyHash);
			d2.e_2 setModifier = d2.f_2.c;
			n0.p_2.A(setModifier, cardMaterialized, composer);

			d1.p_2 cardColumnWidth = z0_2.b(modifier, 1.0F);
			t.u_2 columnPolicy = t.s_2.a(t.h_2.c, d1.b_2.o, composer, 0);
			int columnHash = Long.hashCode(composer.T);
			h1_2 cardColumnLocals = composer.l();
			d1.p_2 columnModifier = d1.a_2.c(cardColumnWidth, composer);
			composer.c0();
			if (composer.S) composer.k(factory);
			else composer.m0();

			n0.p_2.A(setPolicy, columnPolicy, composer);
			n0.p_2.A(setContext, cardColumnLocals, composer);
			n0.p_2.A(setHash, columnHash, composer);
			n0.p_2.v(composer, applyHash);
			n0.p_2.A(setModifier, columnModifier, composer);

			d1.f_2 centerVertically = d1.b_2.n;
			t.p_2 arrangementStart = t.h_2.a;
			t.w0_2 rowPolicy = t.v0_2.a(arrangementStart, centerVertically, composer, 48);
			int rowHash = Long.hashCode(composer.T);
			h1_2 titleRowLocals = composer.l();
			d1.p_2 titleRowModifier = d1.a_2.c(modifier, composer);
			composer.c0();
			if (composer.S) composer.k(factory);
			else composer.m0();

			n0.p_2.A(setPolicy, rowPolicy, composer);
			n0.p_2.A(setContext, titleRowLocals, composer);
			n0.p_2.A(setHash, rowHash, composer);
			n0.p_2.v(composer, applyHash);
			n0.p_2.A(setModifier, titleRowModifier, composer);

			TourStep step = this.step;
			String title = step.title;
			long titleColor = ColorPalette.titleText;
			long titleSize = h6.a_2.p(16);
			s2.k_2 textWeight = s2.k_2.h;
			// The weight is the constant 1, so this check never fires.
			if (!(1.0F > 0.0)) {
				u.a_2.a("invalid weight; must be greater than zero");
			}
			v1_2.b(title, new t.k0_2(1.0F, true), titleColor, titleSize, textWeight, 0L, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262056);
			TourProgress progress = this.progress;
			// currentIndex is zero-based, so index 0 is shown as "1 de N", where N is the size of
			// TourSteps.steps.
			int stepNumber = progress.currentIndex() + 1;
			List steps = TourSteps.steps;
			v1_2.b(stepNumber + " de " + steps.size(), null, ColorPalette.mutedText, h6.a_2.p(11), null, 0L, 0L, 0, false, 0, 0, null, composer, 24576,
				0, 262122);
			composer.p(true);
			t.b_2.d(z0_2.c(modifier, 6), composer);
			v1_2.b(step.body, null, ColorPalette.secondaryText, h6.a_2.p(13), null, 0L, h6.a_2.p(17), 0, false, 0, 0, null, composer, 24576, 48,
				260074);
			t.b_2.d(z0_2.c(modifier, margin), composer);

			t.w0_2 dotsPolicy = t.v0_2.a(arrangementStart, centerVertically, composer, 48);
			int dotsHash = Long.hashCode(composer.T);
			h1_2 dotsLocals = composer.l();
			d1.p_2 dotsModifier = d1.a_2.c(modifier, composer);
			composer.c0();
			if (composer.S) composer.k(factory);
			else composer.m0();

			n0.p_2.A(setPolicy, dotsPolicy, composer);
			n0.p_2.A(setContext, dotsLocals, composer);
			n0.p_2.A(setHash, dotsHash, composer);
			n0.p_2.v(composer, applyHash);
			n0.p_2.A(setModifier, dotsModifier, composer);
			// This keyed group wraps the dot loop and is closed by p(false) after it.
			composer.a0(1529520057);
			int size = steps.size();
			// One dot per step; the current step's dot is larger and uses the accent color.
			for (int index = 0; index < size; index++) {
				// The current step's dot has size 5 and the others size 3; the others use muted
				// text at 0.35.
				t.l_2.a(o.m_2.c(h1.g_2.b(z0_2.f(t.b_2.n(modifier, 0.0F, 0.0F, 4, 0.0F, 11), index == progress.currentIndex() ? 5 : 3), w.e_2.a),
					index == progress.currentIndex() ? ColorPalette.accent : k1.r_2.b(ColorPalette.mutedText, 0.35F), shape), composer, 0);
			}
			composer.p(false);
			t.b_2.d(z0_2.c(modifier, margin), composer);
			// The skip button appears on every step except the last. Each branch opens its own
			// keyed group, so the two branches never share slots.
			if (!progress.isLastStep()) {
				composer.a0(171120764);
				x0.e_2 skipContent = LibraryScreens.skipButtonContent;
				g1_2.c(this.onSkip, null, false, null, null, null, skipContent, composer, 805306368, 510);
				composer.p(false);
			} else {
				composer.a0(171307198);
				composer.p(false);
			}
			// The back button is hidden on the first step and shown on every later one.
			if (progress.currentIndex() == 0) {
				composer.a0(171550238);
				composer.p(false);
			} else {
				composer.a0(171354194);
				x0.e_2 backContent = LibraryScreens.backButtonContent;
				g1_2.c(this.onBack, null, false, null, null, null, backContent, composer, 805306368, 510);
				composer.p(false);
			}
			t.b_2.d(z0_2.i(modifier, 2), composer);
			// On the last step the button shows the step's own action label.
			String nextLabel = progress.isLastStep() ? step.action : "Siguiente";

			boolean progressChanged = composer.h(progress);
			Function0 onNext = this.onNext;
			boolean nextDirty = progressChanged | composer.f(onNext);
			Function0 onFinish = this.onFinish;
			boolean runnerDirty = nextDirty | composer.f(onFinish);

			Object onNextOrFinish = composer.P();
			// The runner is rebuilt when progress or either callback changes, so the button never
			// holds stale callbacks.
			if (runnerDirty || onNextOrFinish == empty) {
				onNextOrFinish = new LibraryActionRunner(progress, onNext, onFinish, 3);
				composer.j0(onNextOrFinish);
			}

			LibraryScreens.primaryButton(nextLabel, (Function0)onNextOrFinish, composer, 0);
			// These close the dots row, the column and the card box, in reverse order of opening;
			// the title row was already closed earlier.
			composer.p(true); composer.p(true); composer.p(true);
		} else {
			// When the body is skipped, V is called and nothing is emitted.
			composer.V();
		}
		return Unit.INSTANCE;
	}
}
