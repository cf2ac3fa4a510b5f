/*
 * Draws one of six control sections for the active patch, chosen by kind on each invoke. Kinds 0
 * to 4 take a SectionCard box scope, a composer and an int of flag bits, and any other kind takes
 * an AnimatedVisibilityScope and shows the model's notice. Each section reads fields of
 * params.getActivePatch(), turns them into label text with AppScreens helpers and passes them to
 * LibraryScreens.showFader or showKnob. Each control's callback is a ViewActionHandler on params
 * with a fixed code per field, kept in the composer between passes. When the composer's S check
 * fails, the branch calls V instead of drawing.
 */
package app.midi.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import java.util.Arrays;
import java.util.Locale;

import app.engine.StageViewModel;
import app.engine.ViewActionHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import n0.h1_2;
import t.z0_2;

/**
 * An instance is fixed to one section, since kind is final and is the only thing that picks the
 * branch.
 */
public final class SynthSections implements Function3 {
    /**
     * Picks the branch in invoke: 0 is the grandVolume fader, 1 the four EQ knobs, 2 the cutoff
     * and resonance knobs, 3 the reverb knob, 4 the master fader, and anything else the notice
     * caption.
     */
    public final int kind;
    /**
     * Passed to composer.h as the key that decides whether each stored ViewActionHandler is
     * rebuilt, and captured by every handler made here.
     */
    public final StageViewModel params;

    public SynthSections(StageViewModel params, int kind) {
        this.kind = kind;
        this.params = params;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        switch (kind) {
            case 0:
                t.r_2 boxScope = (t.r_2) o;
                n0.e0_2 composer = (n0.e0_2) o1;
                int intValue = (Integer) o2;
                // Throws before anything is drawn if the box scope is null; the string only names
                // the receiver in the exception message.
                Intrinsics.checkNotNullParameter(boxScope, "$this$SectionCard");
                // When both bits of mask 6 are clear, the flags get 4 if composer.f(boxScope)
                // returns true, else 2, so the next test always sees one of them set.
                if ((intValue & 6) == 0) {
                    intValue |= composer.f(boxScope) ? 4 : 2;
                }
                // The second argument is false only when the 0x13 bits equal exactly 18. For
                // example, flags 0 become 4 above, and 4 & 0x13 = 0 is not 18, so the fader is
                // drawn. Flags 18 skip the step above because 18 & 6 = 2, then 18 & 0x13 = 18, so
                // the branch falls to V().
                if (composer.S(intValue & 1, (intValue & 0x13) != 18)) {
                    StageViewModel model = params;
                    float gain = model.getActivePatch().grandVolume;
                    String gainText = AppScreens.formatPercent(model.getActivePatch().grandVolume);
                    boolean changed = composer.h(model);
                    Object rememberedValue = composer.P();
                    // The stored handler is reused and rebuilt only when composer.h(model) returns
                    // true or the stored value is n0.j_2.a; the same test guards every handler in
                    // this method, each with its own code.
                    if (changed || rememberedValue == n0.j_2.a) {
                        rememberedValue = new ViewActionHandler(model, 11);
                        composer.j0(rememberedValue);
                    }
                    Function1 onChange = (Function1) rememberedValue;
                    // Unlike SALIDA in kind 4, this fader's enabled flag comes from grandOn, and
                    // it passes 0L where SALIDA passes ColorPalette.colorOutput.
                    boolean enabled = model.getActivePatch().grandOn;
                    // For example, if boxScope.a() is 200, width is 156 before it goes to coerceIn
                    // with 110 and 330.
                    float width = boxScope.a() - 44;
                    // The coerced a3.f_2 is read through its d field and cast to int, which drops
                    // any fraction, so 156.7 would pass 156.
                    LibraryScreens.showFader("VOLUMEN", gain, gainText, onChange, null, enabled, 0L, (int) ((a3.f_2) RangesKt.coerceIn(new a3.f_2(width), new a3.f_2(110), new a3.f_2(330))).d, false, composer, 28038, 2688);
                } else {
                    // Taken when the S check is false; no fader is drawn and no handler is stored
                    // on this pass.
                    composer.V();
                }
                return Unit.INSTANCE;
            case 1:
                t.r_2 boxScope2 = (t.r_2) o;
                n0.e0_2 composer2 = (n0.e0_2) o1;
                int intValue2 = (Integer) o2;
                Intrinsics.checkNotNullParameter(boxScope2, "$this$SectionCard");
                // Kinds 1 to 3 never call composer.f, so they test only the 0x11 bits. Flags 16
                // give false and the branch calls V(), while 17 or 0 give true and the sliders are
                // drawn.
                if (composer2.S(intValue2 & 1, (intValue2 & 0x11) != 16)) {
                    // Column holding two rows of equalizer sliders
                    t.y_2 fillWidth2 = z0_2.c;
                    t.c_2 arrangement2 = t.h_2.e;
                    t.u_2 columnPolicy2 = t.s_2.a(arrangement2, d1.b_2.o, composer2, 6);
                    // Long.hashCode folds composer.T to an int by XOR of its upper and lower 32
                    // bits, so 0x100000001L becomes 0; the result is later applied through
                    // setHash2.
                    int hashCode = Long.hashCode(composer2.T);
                    h1_2 localMap2 = composer2.l();
                    d1.p_2 columnModifier2 = d1.a_2.c(fillWidth2, composer2);
                    d2.g_2.a.getClass();
                    d2.a0_2 nodeFactory2 = d2.f_2.b;
                    // Each node follows the same sequence: c0, then k(nodeFactory2) when the
                    // composer's S field is true or m0 otherwise, then measure policy, locals,
                    // hash, v with applyHash2, and modifier in that order. Both rows below repeat
                    // it with the setters fetched here.
                    composer2.c0();
                    if (composer2.S) {
                        composer2.k(nodeFactory2);
                    } else {
                        composer2.m0();
                    }
                    d2.e_2 setMeasurePolicy2 = d2.f_2.e;
                    n0.p_2.A(setMeasurePolicy2, columnPolicy2, composer2);
                    d2.e_2 setLocals2 = d2.f_2.d;
                    n0.p_2.A(setLocals2, localMap2, composer2);
                    Integer num = hashCode;
                    d2.e_2 setHash2 = d2.f_2.f;
                    n0.p_2.A(setHash2, num, composer2);
                    d2.d_2 applyHash2 = d2.f_2.g;
                    n0.p_2.v(composer2, applyHash2);
                    d2.e_2 setModifier2 = d2.f_2.c;
                    n0.p_2.A(setModifier2, columnModifier2, composer2);
                    // First row: LOW and MID
                    d1.p_2 rowWidth2 = z0_2.b(d1.m_2.a, 1.0f);
                    // Both rows reuse arrangement2 with d1.b_2.m, where the column was given
                    // d1.b_2.o.
                    t.w0_2 rowPolicy2 = t.v0_2.a(arrangement2, d1.b_2.m, composer2, 6);
                    int hashCode2 = Long.hashCode(composer2.T);
                    h1_2 rowLocals2 = composer2.l();
                    d1.p_2 rowModifier2 = d1.a_2.c(rowWidth2, composer2);
                    composer2.c0();
                    if (composer2.S) {
                        composer2.k(nodeFactory2);
                    } else {
                        composer2.m0();
                    }
                    n0.p_2.A(setMeasurePolicy2, rowPolicy2, composer2);
                    n0.p_2.A(setLocals2, rowLocals2, composer2);
                    n0.p_2.A(setHash2, hashCode2, composer2);
                    n0.p_2.v(composer2, applyHash2);
                    n0.p_2.A(setModifier2, rowModifier2, composer2);
                    // All four EQ sliders read eqOn, are passed -12, 12, 0 and 66, and use
                    // handler codes 12 to 15 in LOW, MID, HIGH, PRES order. Each code must stay
                    // with its field.
                    StageViewModel model2 = params;
                    float low = model2.getActivePatch().eqLow;
                    String lowText = AppScreens.formatDb(model2.getActivePatch().eqLow);
                    boolean lowEnabled = model2.getActivePatch().eqOn;
                    boolean lowChanged = composer2.h(model2);
                    Object lowAction = composer2.P();
                    if (lowChanged || lowAction == n0.j_2.a) {
                        lowAction = new ViewActionHandler(model2, 12);
                        composer2.j0(lowAction);
                    }
                    LibraryScreens.showKnob("LOW", low, -12.0f, 12.0f, 0.0f, lowText, (Function1) lowAction, null, lowEnabled, 66, true, 0L, composer2, 805334022, 6, 2176);
                    float mid = model2.getActivePatch().eqMid;
                    String midText = AppScreens.formatDb(model2.getActivePatch().eqMid);
                    boolean midEnabled = model2.getActivePatch().eqOn;
                    boolean midChanged = composer2.h(model2);
                    Object midAction = composer2.P();
                    if (midChanged || midAction == n0.j_2.a) {
                        midAction = new ViewActionHandler(model2, 13);
                        composer2.j0(midAction);
                    }
                    LibraryScreens.showKnob("MID", mid, -12.0f, 12.0f, 0.0f, midText, (Function1) midAction, null, midEnabled, 66, true, 0L, composer2, 805334022, 6, 2176);
                    // This kind makes three c0 calls and three p(true) calls: this one after the
                    // LOW and MID row, and two at the end after the HIGH and PRES row. The counts
                    // must stay equal, so a new row needs both calls.
                    composer2.p(true);
                    // Second row: HIGH and PRES
                    d1.p_2 secondRowWidth2 = z0_2.b(d1.m_2.a, 1.0f);
                    t.w0_2 secondRowPolicy2 = t.v0_2.a(arrangement2, d1.b_2.m, composer2, 6);
                    int hashCode3 = Long.hashCode(composer2.T);
                    h1_2 secondRowLocals2 = composer2.l();
                    d1.p_2 secondRowModifier2 = d1.a_2.c(secondRowWidth2, composer2);
                    composer2.c0();
                    if (composer2.S) {
                        composer2.k(nodeFactory2);
                    } else {
                        composer2.m0();
                    }
                    n0.p_2.A(setMeasurePolicy2, secondRowPolicy2, composer2);
                    n0.p_2.A(setLocals2, secondRowLocals2, composer2);
                    n0.p_2.A(setHash2, hashCode3, composer2);
                    n0.p_2.v(composer2, applyHash2);
                    n0.p_2.A(setModifier2, secondRowModifier2, composer2);
                    float high = model2.getActivePatch().eqHigh;
                    String highText = AppScreens.formatDb(model2.getActivePatch().eqHigh);
                    boolean highEnabled = model2.getActivePatch().eqOn;
                    boolean highChanged = composer2.h(model2);
                    Object highAction = composer2.P();
                    if (highChanged || highAction == n0.j_2.a) {
                        highAction = new ViewActionHandler(model2, 14);
                        composer2.j0(highAction);
                    }
                    LibraryScreens.showKnob("HIGH", high, -12.0f, 12.0f, 0.0f, highText, (Function1) highAction, null, highEnabled, 66, true, 0L, composer2, 805334022, 6, 2176);
                    float presence = model2.getActivePatch().eqPresence;
                    String presenceText = AppScreens.formatDb(model2.getActivePatch().eqPresence);
                    boolean presenceEnabled = model2.getActivePatch().eqOn;
                    boolean presenceChanged = composer2.h(model2);
                    Object presenceAction = composer2.P();
                    if (presenceChanged || presenceAction == n0.j_2.a) {
                        presenceAction = new ViewActionHandler(model2, 15);
                        composer2.j0(presenceAction);
                    }
                    LibraryScreens.showKnob("PRES", presence, -12.0f, 12.0f, 0.0f, presenceText, (Function1) presenceAction, null, presenceEnabled, 66, true, 0L, composer2, 805334022, 6, 2176);
                    composer2.p(true);
                    composer2.p(true);
                } else {
                    composer2.V();
                }
                return Unit.INSTANCE;
            case 2:
                t.r_2 boxScope3 = (t.r_2) o;
                n0.e0_2 composer3 = (n0.e0_2) o1;
                int intValue3 = (Integer) o2;
                Intrinsics.checkNotNullParameter(boxScope3, "$this$SectionCard");
                if (composer3.S(intValue3 & 1, (intValue3 & 0x11) != 16)) {
                    t.y_2 fillWidth3 = z0_2.c;
                    t.u_2 columnPolicy3 = t.s_2.a(t.h_2.e, d1.b_2.o, composer3, 6);
                    int hashCode4 = Long.hashCode(composer3.T);
                    h1_2 localMap3 = composer3.l();
                    d1.p_2 columnModifier3 = d1.a_2.c(fillWidth3, composer3);
                    d2.g_2.a.getClass();
                    d2.a0_2 nodeFactory3 = d2.f_2.b;
                    composer3.c0();
                    if (composer3.S) {
                        composer3.k(nodeFactory3);
                    } else {
                        composer3.m0();
                    }
                    d2.e_2 setMeasurePolicy3 = d2.f_2.e;
                    n0.p_2.A(setMeasurePolicy3, columnPolicy3, composer3);
                    d2.e_2 setLocals3 = d2.f_2.d;
                    n0.p_2.A(setLocals3, localMap3, composer3);
                    Integer num2 = hashCode4;
                    d2.e_2 setHash3 = d2.f_2.f;
                    n0.p_2.A(setHash3, num2, composer3);
                    d2.d_2 applyHash3 = d2.f_2.g;
                    n0.p_2.v(composer3, applyHash3);
                    d2.e_2 setModifier3 = d2.f_2.c;
                    n0.p_2.A(setModifier3, columnModifier3, composer3);
                    d1.p_2 rowWidth3 = z0_2.b(d1.m_2.a, 1.0f);
                    // This row's arrangement is a t.e_2 built here from 6 and a b2.b0_2 of 18,
                    // where kinds 1 and 3 use the shared t.h_2.e and t.h_2.d.
                    t.w0_2 rowPolicy3 = t.v0_2.a(new t.e_2(6, new b2.b0_2(18)), d1.b_2.m, composer3, 6);
                    int hashCode5 = Long.hashCode(composer3.T);
                    h1_2 rowLocals3 = composer3.l();
                    d1.p_2 rowModifier3 = d1.a_2.c(rowWidth3, composer3);
                    composer3.c0();
                    if (composer3.S) {
                        composer3.k(nodeFactory3);
                    } else {
                        composer3.m0();
                    }
                    n0.p_2.A(setMeasurePolicy3, rowPolicy3, composer3);
                    n0.p_2.A(setLocals3, rowLocals3, composer3);
                    n0.p_2.A(setHash3, hashCode5, composer3);
                    n0.p_2.v(composer3, applyHash3);
                    n0.p_2.A(setModifier3, rowModifier3, composer3);
                    StageViewModel model3 = params;
                    // The CORTE slider works on logPosition of the cutoff over 0 to 1, so its
                    // default is logPosition(12000) rather than 12000 itself.
                    float cutoffPosition = AppScreens.logPosition(model3.getActivePatch().cutoffHz);
                    float defaultCutoff = AppScreens.logPosition(12000.0f);
                    float cutoff = model3.getActivePatch().cutoffHz;
                    // From 1000 up the text is in kHz with one decimal in the device locale, so
                    // 12000 gives "12.0 kHz", or "12,0 kHz" where a comma is the separator. Below
                    // 1000, MathKt.roundToInt(cutoff) is used with " Hz".
                    String cutoffText = cutoff >= 1000.0f ? String.format(Locale.getDefault(), "%.1f kHz", Arrays.copyOf(new Object[]{Float.valueOf(cutoff / 1000.0f)}, 1)) : MathKt.roundToInt(cutoff) + " Hz";
                    boolean cutoffChanged = composer3.h(model3);
                    Object cutoffAction = composer3.P();
                    if (cutoffChanged || cutoffAction == n0.j_2.a) {
                        // The two knobs of this kind use handler codes 9 for the cutoff and 10 for
                        // the resonance.
                        cutoffAction = new ViewActionHandler(model3, 9);
                        composer3.j0(cutoffAction);
                    }
                    Function1 onCutoffChange = (Function1) cutoffAction;
                    // Read once for CORTE, while RESO reads filterOn again from getActivePatch(),
                    // so both knobs follow the same switch.
                    boolean filterEnabled = model3.getActivePatch().filterOn;
                    // Shared by CORTE and RESO; kind 1 passes 66 and kind 3 passes 72 in the same
                    // showKnob position.
                    float knobSize = 56;
                    LibraryScreens.showKnob("CORTE", cutoffPosition, 0.0f, 1.0f, defaultCutoff, cutoffText, onCutoffChange, null, filterEnabled, knobSize, false, 0L, composer3, 805309830, 0, 3200);
                    float resonance = model3.getActivePatch().resonance;
                    String resonanceText = AppScreens.formatPercent(model3.getActivePatch().resonance);
                    boolean resonanceChanged = composer3.h(model3);
                    Object resonanceAction = composer3.P();
                    if (resonanceChanged || resonanceAction == n0.j_2.a) {
                        resonanceAction = new ViewActionHandler(model3, 10);
                        composer3.j0(resonanceAction);
                    }
                    // RESO is passed 0 to 1 with 0.15, and its text comes from formatPercent
                    // rather than the kHz or Hz format above.
                    LibraryScreens.showKnob("RESO", resonance, 0.0f, 1.0f, 0.15f, resonanceText, (Function1) resonanceAction, null, model3.getActivePatch().filterOn, knobSize, false, 0L, composer3, 805334406, 0, 3200);
                    // Two p(true) calls answer the two c0 calls of this kind: the row first, then
                    // the column.
                    composer3.p(true);
                    composer3.p(true);
                } else {
                    composer3.V();
                }
                return Unit.INSTANCE;
            case 3:
                t.r_2 boxScope4 = (t.r_2) o;
                n0.e0_2 composer4 = (n0.e0_2) o1;
                int intValue4 = (Integer) o2;
                Intrinsics.checkNotNullParameter(boxScope4, "$this$SectionCard");
                if (composer4.S(intValue4 & 1, (intValue4 & 0x11) != 16)) {
                    t.y_2 fillWidth4 = z0_2.c;
                    t.u_2 columnPolicy4 = t.s_2.a(t.h_2.e, d1.b_2.o, composer4, 6);
                    int hashCode6 = Long.hashCode(composer4.T);
                    h1_2 localMap4 = composer4.l();
                    d1.p_2 columnModifier4 = d1.a_2.c(fillWidth4, composer4);
                    d2.g_2.a.getClass();
                    d2.a0_2 nodeFactory4 = d2.f_2.b;
                    composer4.c0();
                    if (composer4.S) {
                        composer4.k(nodeFactory4);
                    } else {
                        composer4.m0();
                    }
                    d2.e_2 setMeasurePolicy4 = d2.f_2.e;
                    n0.p_2.A(setMeasurePolicy4, columnPolicy4, composer4);
                    d2.e_2 setLocals4 = d2.f_2.d;
                    n0.p_2.A(setLocals4, localMap4, composer4);
                    Integer num3 = hashCode6;
                    d2.e_2 setHash4 = d2.f_2.f;
                    n0.p_2.A(setHash4, num3, composer4);
                    d2.d_2 applyHash4 = d2.f_2.g;
                    n0.p_2.v(composer4, applyHash4);
                    d2.e_2 setModifier4 = d2.f_2.c;
                    n0.p_2.A(setModifier4, columnModifier4, composer4);
                    d1.p_2 rowWidth4 = z0_2.b(d1.m_2.a, 1.0f);
                    // The single-knob row gets t.h_2.d, where the EQ rows in kind 1 get t.h_2.e.
                    t.w0_2 rowPolicy4 = t.v0_2.a(t.h_2.d, d1.b_2.m, composer4, 6);
                    int hashCode7 = Long.hashCode(composer4.T);
                    h1_2 rowLocals4 = composer4.l();
                    d1.p_2 rowModifier4 = d1.a_2.c(rowWidth4, composer4);
                    composer4.c0();
                    if (composer4.S) {
                        composer4.k(nodeFactory4);
                    } else {
                        composer4.m0();
                    }
                    n0.p_2.A(setMeasurePolicy4, rowPolicy4, composer4);
                    n0.p_2.A(setLocals4, rowLocals4, composer4);
                    n0.p_2.A(setHash4, hashCode7, composer4);
                    n0.p_2.v(composer4, applyHash4);
                    n0.p_2.A(setModifier4, rowModifier4, composer4);
                    StageViewModel model4 = params;
                    float amount = model4.getActivePatch().reverbAmount;
                    String amountText = AppScreens.formatPercent(model4.getActivePatch().reverbAmount);
                    boolean amountChanged = composer4.h(model4);
                    Object amountAction = composer4.P();
                    if (amountChanged || amountAction == n0.j_2.a) {
                        amountAction = new ViewActionHandler(model4, 6);
                        composer4.j0(amountAction);
                    }
                    // CANTIDAD is passed 0 to 1 with 0.25, is enabled by reverbOn and uses
                    // handler code 6.
                    LibraryScreens.showKnob("CANTIDAD", amount, 0.0f, 1.0f, 0.25f, amountText, (Function1) amountAction, null, model4.getActivePatch().reverbOn, 72, false, 0L, composer4, 805334406, 0, 3200);
                    composer4.p(true);
                    composer4.p(true);
                } else {
                    composer4.V();
                }
                return Unit.INSTANCE;
            case 4:
                t.r_2 boxScope5 = (t.r_2) o;
                n0.e0_2 composer5 = (n0.e0_2) o1;
                int intValue5 = (Integer) o2;
                Intrinsics.checkNotNullParameter(boxScope5, "$this$SectionCard");
                if ((intValue5 & 6) == 0) {
                    intValue5 |= composer5.f(boxScope5) ? 4 : 2;
                }
                // Same flag handling as kind 0, including the composer.f bits added above.
                if (composer5.S(intValue5 & 1, (intValue5 & 0x13) != 18)) {
                    StageViewModel model5 = params;
                    float output = model5.getActivePatch().master;
                    String outputText = AppScreens.formatPercent(model5.getActivePatch().master);
                    float width5 = boxScope5.a() - 44;
                    // Clamped to 110 to 340, ten above the VOLUMEN bound. For example, an a() of
                    // 400 gives 356 and is held at 340, and an a() of 120 gives 76 and is raised
                    // to 110.
                    int sliderWidth5 = (int) ((a3.f_2) RangesKt.coerceIn(new a3.f_2(width5), new a3.f_2(110), new a3.f_2(340))).d;
                    long outputColor = ColorPalette.colorOutput;
                    boolean outputChanged = composer5.h(model5);
                    Object outputAction = composer5.P();
                    if (outputChanged || outputAction == n0.j_2.a) {
                        outputAction = new ViewActionHandler(model5, 16);
                        composer5.j0(outputAction);
                    }
                    // SALIDA is always passed true as its enabled flag, so no patch switch
                    // disables it, and it uses handler code 16.
                    LibraryScreens.showFader("SALIDA", output, outputText, (Function1) outputAction, null, true, outputColor, sliderWidth5, false, composer5, 100691334, 2176);
                } else {
                    composer5.V();
                }
                return Unit.INSTANCE;
            // Every kind outside 0 to 4 lands here, so a SynthSections built with such a kind must
            // be invoked with an AnimatedVisibilityScope as its first argument, or the cast throws
            // ClassCastException.
            default:
                AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) o;
                n0.e0_2 composer6 = (n0.e0_2) o1;
                int intValue6 = (Integer) o2;
                Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
                // Uses the 0x11 test like kinds 1 to 3; the caption is drawn only when it passes.
                if (composer6.S(intValue6 & 1, (intValue6 & 0x11) != 16)) {
                    // A null notice value is shown as an empty caption.
                    String value = (String) params.notice.getValue();
                    AppScreens.caption(value == null ? "" : value, composer6, 0);
                } else {
                    composer6.V();
                }
                return Unit.INSTANCE;
        }
    }
}
