/*
 * Builds the Compose screen for assigning physical MIDI controls to piano parameters: a header, a
 * controller status line, a learn banner, one card per parameter, and dialogs for clearing every
 * mapping or resolving a conflict. Every function reads shared state from the StageViewModel c
 * through getValue: controlMappings, learningParam, lastAssignedTarget, assignMode and midiStatus.
 * mappingList turns that state into MidiSection and MidiCell objects grouped by SectionGroup, and
 * hands them to MappingScreenContent. mappingRow then draws each MidiCell. Each function follows
 * the same order: combine the caller's changed bits into dirty, skip the body when nothing
 * changed, reuse stored callbacks unless c is flagged changed, and finally store a lambda holding
 * the same arguments in the scope returned by composer.t().
 */
package app.midi.ui;

import app.actionmode.BackupScreenContent;
import app.actionmode.ControlAction;
import app.engine.StageViewModel;
import app.engine.ViewActionHandler;
import app.midi.CellState;
import app.midi.ControlId;
import app.midi.ControlParam;
import app.midi.Mapping;
import app.midi.MappingMode;
import app.midi.MidiCell;
import app.midi.MidiSection;
import app.midi.SectionGroup;
import app.section.SectionTitleUpdate;

import app.pack.util.j1_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import k0.g1_2;
import k0.v1_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import m.a1_2;

import n0.e1_2;
import n0.h1_2;
import n0.n1_2;

import o.l1_2;

import t.z0_2;

/**
 * Pantalla de asignación de controles MIDI a los parámetros del piano.
 */
public abstract class MidiMappingScreensKt {

    /** Alto de cada celda de la lista de mapeos. */
    public static final float itemHeight;

    static {
        // mappingRow passes this value together with itemModifier to size each card, so changing
        // it resizes every card in the list.
        itemHeight = 84;
    }

    /**
     * Diálogo que confirma el borrado de todas las asignaciones.
     */
    public static final void showClearAllDialog(StageViewModel c, n0.e0_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(c, "c");
        composer.b0(-887836962);
        // Bits de cambio de Compose: 4 = cambiado, 2 = sin cambios.
        int dirty = (composer.h(c) ? 4 : 2) | changed;
        int unchanged = 0;
        // The body runs unless (dirty & 3) equals 2, which means c is unchanged and bit 0 is
        // clear. In that case the else branch is taken instead.
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            // The dismiss callback is rebuilt when the c slot holds 4 or composer.h(c) is true.
            // Otherwise the stored value is kept, unless it equals the n0.j_2.a sentinel.
            int viewModelChanged = (dirty & 0xe) == 4 || composer.h(c) ? 1 : unchanged;
            Object onDismiss = composer.P();
            if (viewModelChanged != 0 || onDismiss == n0.j_2.a) {
                onDismiss = new MappingCommand(c, 5);
                composer.j0(onDismiss);
            }
            // The title text, the dismiss callback, two content lambdas (ScreenLambda indices 25
            // and 26), and ViewModelAction.clearAllDialogText are passed in that order.
            AppScreens.alertDialog("\u00bfBorrar todas las asignaciones?", (Function0) onDismiss,
                    x0.j_2.d(857956372, new ScreenLambda(c, 25), composer),
                    x0.j_2.d(-1455848845, new ScreenLambda(c, 26), composer),
                    ViewModelAction.clearAllDialogText, composer, 28038, 0);
        } else {
            composer.V();
        }
        n1_2 scope = composer.t();
        if (scope != null) {
            // The lambda captures the caller's original changed value, not dirty, along with the
            // same c.
            scope.d = new ScreenLambda(c, changed, 27);
        }
    }

    /**
     * Título en mayúsculas de un grupo de controles.
     */
    public static final void sectionTitle(SectionGroup group, n0.e0_2 composer, int changed) {
        composer.b0(845302909);
        // The group is keyed by its ordinal, so two calls with the same SectionGroup constant
        // count as unchanged.
        int dirty = changed | (composer.d(group.ordinal()) ? 4 : 2);
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            // Locale.ROOT keeps the uppercasing independent of the device language, so a label
            // renders the same on every locale.
            String title = group.label.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(title, "toUpperCase(...)");
            long color = ColorPalette.colorTrack;
            long fontSize = h6.a_2.p(9);
            s2.k_2 fontWeight = s2.k_2.h;
            float padding = 2;
            v1_2.b(title, t.b_2.n(d1.m_2.a, padding, padding, 0.0F, 4, 4), color, fontSize, fontWeight, 0L, 0L, 0, false,
                    0, 0, null, composer, 1597440, 0, 262056);
        } else {
            composer.V();
        }
        n1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new SectionTitleUpdate(changed, 17, group);
        }
    }

    /**
     * Aviso de aprendizaje: un punto que parpadea, el parámetro que se está
     * asignando, el modo esperado y el botón para cancelar.
     */
    public static final void learnBanner(StageViewModel c, ControlParam param, n0.e0_2 composer, int changed) {
        composer.b0(23428010);
        // c uses bits 4/2 and param uses bits 32/16 of dirty.
        int dirty = changed | (composer.h(c) ? 4 : 2) | (composer.d(param.ordinal()) ? 32 : 16);
        // The mask 0x13 takes bit 0 plus the low bits of both argument slots; 18 (16 | 2) means
        // both c and param are unchanged.
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            Object transitionSlot = composer.P();
            n0.e_2 empty = n0.j_2.a;
            // The transition object is created only when its slot holds the sentinel, and is
            // reused on later passes.
            if (transitionSlot == empty) {
                transitionSlot = new m.b0_2();
                composer.j0(transitionSlot);
            }
            m.b0_2 transition = (m.b0_2) transitionSlot;
            transition.a(composer, 0);
            // Parpadeo de 750 ms que va y vuelve entre 0.35 y 1.
            a1_2 tween = m.d_2.i(750, null, 6);
            m.x_2 repeatable = new m.x_2(tween, m.i0_2.Reverse, 0);
            Float initialAlpha = 0.35F;
            Float targetAlpha = 1.0F;
            Object animationSlot = composer.P();
            if (animationSlot == empty) {
                // The alpha animation is built once from 0.35, 1 and the repeatable spec. Later
                // passes reuse that instance rather than rebuilding it.
                animationSlot = new m.y_2(transition, initialAlpha, targetAlpha, repeatable);
                composer.j0(animationSlot);
            }
            m.y_2 alpha = (m.y_2) animationSlot;
            boolean specChanged = composer.h(repeatable);
            Object updateSlot = composer.P();
            // The update callback is rebuilt when composer.h(repeatable) reports a change or the
            // slot is empty. It receives the same initial value, target value, animation and spec.
            if (specChanged || updateSlot == empty) {
                a5.w_2 update = new a5.w_2(initialAlpha, alpha, targetAlpha, repeatable, 2);
                composer.j0(update);
                updateSlot = update;
            }
            n0.p_2.f((Function0) updateSlot, composer);
            boolean transitionChanged = composer.h(transition);
            Object effectSlot = composer.P();
            // The effect callback captures both transition and alpha, and is rebuilt when
            // composer.h(transition) reports a change.
            if (transitionChanged || effectSlot == empty) {
                effectSlot = new j1_2(4, transition, alpha);
                composer.j0(effectSlot);
            }
            n0.p_2.c(alpha, (Function1) effectSlot, composer);
            d1.m_2 modifier = d1.m_2.a;
            d1.p_2 fillWidth = z0_2.b(modifier, 1.0F);
            float outerSpacing = 10;
            d1.p_2 clipped = h1.g_2.b(fillWidth, w.e_2.a(outerSpacing));
            long bannerColor = ColorPalette.colorMuted;
            k1.g0_2 rectangle = k1.x_2.b;
            d1.p_2 withBackground = o.m_2.c(clipped, bannerColor, rectangle);
            float innerSpacing = 8;
            d1.p_2 padded = t.b_2.k(withBackground, outerSpacing, innerSpacing);
            d1.f_2 centerVertically = d1.b_2.n;
            t.w0_2 rowPolicy = t.v0_2.a(t.h_2.a, centerVertically, composer, 48);
            int rowKey = Long.hashCode(composer.T);
            h1_2 rowLocals = composer.l();
            d1.p_2 rowModifier = d1.a_2.c(padded, composer);
            d2.g_2.a.getClass();
            d2.a0_2 constructor = d2.f_2.b;
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            d2.e_2 setMeasurePolicy = d2.f_2.e;
            n0.p_2.A(setMeasurePolicy, rowPolicy, composer);
            d2.e_2 setLocals = d2.f_2.d;
            n0.p_2.A(setLocals, rowLocals, composer);
            Integer boxedKey = rowKey;
            d2.e_2 setKey = d2.f_2.f;
            n0.p_2.A(setKey, boxedKey, composer);
            d2.d_2 setKeyHash = d2.f_2.g;
            n0.p_2.v(composer, setKeyHash);
            d2.e_2 setModifier = d2.f_2.c;
            n0.p_2.A(setModifier, rowModifier, composer);
            // The 8-unit dot takes its alpha from alpha.f on every pass, which is how the blinking
            // reaches the drawn dot.
            d1.p_2 dot = h1.g_2.a(h1.g_2.b(z0_2.f(modifier, innerSpacing), w.e_2.a),
                    ((Number) alpha.f.getValue()).floatValue());
            long accent = ColorPalette.colorIcon;
            t.l_2.a(o.m_2.c(dot, accent, rectangle), composer, 0);
            t.b_2.d(z0_2.i(modifier, innerSpacing), composer);
            if (!(1.0F > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero");
            }
            t.k0_2 weighted = new t.k0_2(1.0F, true);
            t.u_2 columnPolicy = t.s_2.a(t.h_2.c, d1.b_2.o, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            h1_2 columnLocals = composer.l();
            d1.p_2 columnModifier = d1.a_2.c(weighted, composer);
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            n0.p_2.A(setMeasurePolicy, columnPolicy, composer);
            n0.p_2.A(setLocals, columnLocals, composer);
            b.b_2.s(columnKey, composer, setKey, composer, setKeyHash);
            n0.p_2.A(setModifier, columnModifier, composer);
            // The first line shows "Aprendiendo: " joined with the label of the parameter being
            // learned.
            v1_2.b(b.b_2.l("Aprendiendo: ", param.label), null, accent, h6.a_2.p(12), s2.k_2.h, 0L, 0L, 0, false, 0, 0,
                    null, composer, 1597440, 0, 262058);
            // The mode is read from c.assignMode at draw time, not passed in, so the hint follows
            // the view model.
            MappingMode mode = (MappingMode) c.assignMode.getValue();
            Intrinsics.checkNotNullParameter(mode, "mode");
            int ordinal = mode.ordinal();
            String modeLabel;
            // Ordinals 3 and 4 share the same "Encoder relativo" label. Any other ordinal beyond
            // 0–4 throws NoWhenBranchMatchedException, so a new MappingMode constant needs its own label here.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3 && ordinal != 4) {
                            throw new NoWhenBranchMatchedException();
                        }
                        modeLabel = "Encoder relativo";
                    } else {
                        modeLabel = "Bot\u00f3n moment\u00e1neo";
                    }
                } else {
                    modeLabel = "Bot\u00f3n que alterna";
                }
            } else {
                modeLabel = "Mando o fader";
            }
            v1_2.b("Mueve un control f\u00edsico para asignarlo \u00b7 ".concat(modeLabel), null, accent,
                    h6.a_2.p(9), null, 0L, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            composer.p(true);
            // The cancel callback (ScreenCallback index 27) is rebuilt only when c is flagged
            // changed or the slot holds the sentinel.
            int viewModelChanged = (dirty & 0xe) != 4 && !composer.h(c) ? 0 : 1;
            Object onCancel = composer.P();
            if (viewModelChanged != 0 || onCancel == empty) {
                onCancel = new ScreenCallback(c, 27);
                composer.j0(onCancel);
            }
            g1_2.c((Function0) onCancel, null, false, null, null, null, ViewModelAction.cancelLearnButton, composer,
                    805306368, 510);
            composer.p(true);
        } else {
            composer.V();
        }
        n1_2 scope = composer.t();
        if (scope != null) {
            // The stored lambda receives the original changed value, c and param, under
            // ControlAction index 11's sibling index 12.
            scope.d = new ControlAction(changed, 12, c, param);
        }
    }

    /**
     * Diálogo que avisa de que el control físico ya está asignado a otro parámetro.
     */
    public static final void showConflictDialog(StageViewModel c, String control, String existing, n0.e0_2 composer,
            int changed) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(control, "control");
        Intrinsics.checkNotNullParameter(existing, "existing");
        composer.b0(2038908511);
        // There are three argument slots: c uses 4/2, control uses 32/16 and existing uses
        // 256/128.
        int dirty = (composer.h(c) ? 4 : 2) | changed | (composer.f(control) ? 32 : 16)
                | (composer.f(existing) ? 256 : 128);
        int unchanged = 0;
        // The mask 0x93 covers bit 0 and the three slots; 146 (128 | 16 | 2) means all three
        // arguments are unchanged.
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            int viewModelChanged = (dirty & 0xe) == 4 || composer.h(c) ? 1 : unchanged;
            Object onDismiss = composer.P();
            if (viewModelChanged != 0 || onDismiss == n0.j_2.a) {
                onDismiss = new ScreenCallback(c, 26);
                composer.j0(onDismiss);
            }
            AppScreens.alertDialog("Control ya asignado", (Function0) onDismiss,
                    x0.j_2.d(1990047509, new ScreenLambda(c, 20), composer),
                    x0.j_2.d(-1182640588, new ScreenLambda(c, 21), composer),
                    x0.j_2.d(-60361389, new ControlAction(11, existing, control), composer), composer, 28038, 0);
        } else {
            composer.V();
        }
        n1_2 scope = composer.t();
        if (scope != null) {
            // DialogUpdate receives all three arguments plus the original changed value, so the
            // same dialog can be drawn again with identical inputs.
            scope.d = new DialogUpdate(c, control, existing, changed, 4);
        }
    }

    /**
     * Cabecera: botón de volver, título, descripción y, si hay asignaciones,
     * el botón para borrarlas todas.
     */
    public static final void midiControlsSection(StageViewModel c, n0.e0_2 composer, int changed) {
        composer.b0(399793426);
        int dirty = changed | (composer.h(c) ? 4 : 2);
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            d1.f_2 centerVertically = d1.b_2.n;
            t.w0_2 rowPolicy = t.v0_2.a(t.h_2.a, centerVertically, composer, 48);
            int rowKey = Long.hashCode(composer.T);
            h1_2 rowLocals = composer.l();
            d1.m_2 modifier = d1.m_2.a;
            d1.p_2 rowModifier = d1.a_2.c(modifier, composer);
            d2.g_2.a.getClass();
            d2.a0_2 constructor = d2.f_2.b;
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            d2.e_2 setMeasurePolicy = d2.f_2.e;
            n0.p_2.A(setMeasurePolicy, rowPolicy, composer);
            d2.e_2 setLocals = d2.f_2.d;
            n0.p_2.A(setLocals, rowLocals, composer);
            Integer boxedKey = rowKey;
            d2.e_2 setKey = d2.f_2.f;
            n0.p_2.A(setKey, boxedKey, composer);
            d2.d_2 setKeyHash = d2.f_2.g;
            n0.p_2.v(composer, setKeyHash);
            d2.e_2 setModifier = d2.f_2.c;
            n0.p_2.A(setModifier, rowModifier, composer);
            d1.p_2 backButton = h1.g_2.b(z0_2.f(modifier, 38), w.e_2.a(9));
            // viewModelBits is computed once and shared by the back callback and the clear-all
            // callback, so both follow the same c-changed rule.
            int viewModelBits = dirty & 0xe;
            int backChanged = viewModelBits != 4 && !composer.h(c) ? 0 : 1;
            Object onBack = composer.P();
            n0.e_2 empty = n0.j_2.a;
            if (backChanged != 0 || onBack == empty) {
                onBack = new ScreenCallback(c, 28);
                composer.j0(onBack);
            }
            // Taps on the back square call onBack (ScreenCallback index 28).
            d1.p_2 clickableBack = o.m_2.f(backButton, false, null, (Function0) onBack, 15);
            b2.q0_2 boxPolicy = t.l_2.d(d1.b_2.h, false);
            int boxKey = Long.hashCode(composer.T);
            h1_2 boxLocals = composer.l();
            d1.p_2 boxModifier = d1.a_2.c(clickableBack, composer);
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            n0.p_2.A(setMeasurePolicy, boxPolicy, composer);
            n0.p_2.A(setLocals, boxLocals, composer);
            b.b_2.s(boxKey, composer, setKey, composer, setKeyHash);
            n0.p_2.A(setModifier, boxModifier, composer);
            v1_2.b("\u2039", null, ColorPalette.colorHighlight, h6.a_2.p(26), null, 0L, 0L, 0, false, 0, 0, null,
                    composer, 24582, 0, 262122);
            composer.p(true);
            t.b_2.d(z0_2.i(modifier, 4), composer);
            if (!(1.0F > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero");
            }
            t.k0_2 weighted = new t.k0_2(1.0F, true);
            // The weighted column takes the remaining row width, pushing the clear-all button to
            // the end of the row.
            t.u_2 columnPolicy = t.s_2.a(t.h_2.c, d1.b_2.o, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            h1_2 columnLocals = composer.l();
            d1.p_2 columnModifier = d1.a_2.c(weighted, composer);
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            n0.p_2.A(setMeasurePolicy, columnPolicy, composer);
            n0.p_2.A(setLocals, columnLocals, composer);
            b.b_2.s(columnKey, composer, setKey, composer, setKeyHash);
            n0.p_2.A(setModifier, columnModifier, composer);
            v1_2.b("Controles MIDI", null, ColorPalette.colorDisabled, h6.a_2.p(18), s2.k_2.h, 0L, 0L, 0, false, 0, 0,
                    null, composer, 1597446, 0, 262058);
            v1_2.b("Asigna mandos f\u00edsicos a los par\u00e1metros del piano.", null, ColorPalette.colorTrack,
                    h6.a_2.p(10), null, 0L, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
            composer.p(true);
            // The clear-all button appears only when c.controlMappings is non-empty. With zero mappings
            // the header shows just the back button and the texts.
            if (!((List) c.controlMappings.getValue()).isEmpty()) {
                // Each branch opens its own group key (5118031 or 5307348), so toggling between
                // empty and non-empty mappings switches groups rather than mixing their contents.
                composer.a0(5118031);
                int clearChanged = viewModelBits != 4 && !composer.h(c) ? 0 : 1;
                Object onClearAll = composer.P();
                if (clearChanged != 0 || onClearAll == empty) {
                    onClearAll = new ScreenCallback(c, 29);
                    composer.j0(onClearAll);
                }
                g1_2.c((Function0) onClearAll, null, false, null, null, null, ViewModelAction.clearAllButton, composer,
                        805306368, 510);
                composer.p(false);
            } else {
                composer.a0(5307348);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.V();
        }
        n1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ScreenLambda(c, changed, 23);
        }
    }

    /**
     * Pantalla completa: agrupa los parámetros por sección y prepara, para cada
     * uno, su estado, su valor actual y el control que lo maneja.
     */
    public static final void mappingList(StageViewModel c, n0.e0_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(c, "c");
        composer.b0(-2091606095);
        int dirty = (composer.h(c) ? 4 : 2) | changed;
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            // learningParam is read once per pass. Every cell built below, as well as
            // MappingScreenContent, sees the same value.
            ControlParam learningParam = (ControlParam) c.learningParam.getValue();
            Mapping conflictMapping = (Mapping) c.lastAssignedTarget.getValue();
            ControlParam conflictParam;
            // When lastAssignedTarget holds null, conflictParam stays null and no cell can get
            // CellState.CONFLICT.
            if (conflictMapping != null) {
                conflictParam = conflictMapping.param;
            } else {
                conflictParam = null;
            }
            Iterable mappings = (List) c.controlMappings.getValue();
            int viewModelBits = dirty & 0xe;
            // valueOf (ViewActionHandler index 18) maps a parameter to a Number. takeoverOf (index
            // 19) maps one to a Boolean. Both are rebuilt only when c is flagged changed.
            int valueChanged = viewModelBits != 4 && !composer.h(c) ? 0 : 1;
            Object valueSlot = composer.P();
            n0.e_2 empty = n0.j_2.a;
            if (valueChanged != 0 || valueSlot == empty) {
                valueSlot = new ViewActionHandler(c, 18);
                composer.j0(valueSlot);
            }
            Function1 valueOf = (Function1) valueSlot;
            int takeoverChanged = viewModelBits != 4 && !composer.h(c) ? 0 : 1;
            Object takeoverSlot = composer.P();
            if (takeoverChanged != 0 || takeoverSlot == empty) {
                takeoverSlot = new ViewActionHandler(c, 19);
                composer.j0(takeoverSlot);
            }
            Function1 takeoverOf = (Function1) takeoverSlot;
            Intrinsics.checkNotNullParameter(mappings, "mappings");
            Intrinsics.checkNotNullParameter(valueOf, "valueOf");
            Intrinsics.checkNotNullParameter(takeoverOf, "takeoverOf");
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(mappings, 10));
            // The map capacity is derived from the mapping count and raised to at least 16, so a
            // list of 5 mappings still gets a 16-slot map.
            int initialCapacity = capacity < 16 ? 16 : capacity;
            LinkedHashMap mappingByParam = new LinkedHashMap<>(initialCapacity);
            for (Object item : mappings) {
                // A later Mapping with the same param replaces an earlier one, so each parameter
                // shows at most one control: the last one in the list.
                mappingByParam.put(((Mapping) item).param, item);
            }
            ArrayList sections = new ArrayList<>(SectionGroup.values().length);
            // Sections follow SectionGroup declaration order. Within a group, parameters follow
            // ControlParam declaration order, because each group rescans every ControlParam.
            for (SectionGroup group : SectionGroup.values()) {
                ControlParam[] allParams = ControlParam.values();
                ArrayList params = new ArrayList<>();
                for (ControlParam candidate : allParams) {
                    if (candidate.section == group) {
                        params.add(candidate);
                    }
                }
                // Groups with no parameters produce no MidiSection, so sections can hold fewer
                // entries than there are SectionGroup constants.
                if (!params.isEmpty()) {
                    ArrayList cells = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(params, 10));
                    int size = params.size();
                    int index = 0;
                    while (index < size) {
                        Object element = params.get(index);
                        index++;
                        ControlParam param = (ControlParam) element;
                        Mapping mapping = (Mapping) mappingByParam.get(param);
                        // Learning takes priority over conflict, which takes priority over
                        // assigned. A parameter that is being learned shows LEARNING even if it is
                        // mapped or in conflict.
                        CellState state = param == learningParam ? CellState.LEARNING
                                : param == conflictParam ? CellState.CONFLICT
                                        : mapping != null ? CellState.ASSIGNED : CellState.UNASSIGNED;
                        float floatValue = ((Number) valueOf.invoke(param)).floatValue();
                        int ordinal = param.ordinal();
                        String sign = "+";
                        String valueText;
                        // El formato del valor depende del parámetro (dB, Hz, ON/OFF, semitonos o %).
                        switch (ordinal) {
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                // Only values above zero get a "+". For example, 3 becomes "+3.0
                                // dB", 0 becomes "0.0 dB", and -1.5 becomes "-1.5 dB", with the
                                // minus sign coming from the format. Locale.getDefault() sets the
                                // decimal separator, so a Spanish locale shows "+3,0 dB".
                                if (!(floatValue > 0.0F)) {
                                    sign = "";
                                }
                                valueText = sign + String.format(Locale.getDefault(), "%.1f",
                                        Arrays.copyOf(new Object[]{Float.valueOf(floatValue)}, 1)) + " dB";
                                break;
                            case 6:
                                // At 1000 and above the value is divided by 1000, so 2500 shows
                                // "2.5 kHz". Below that it is truncated to an int, so 999.9 shows
                                // "999 Hz".
                                if (floatValue >= 1000.0F) {
                                    valueText = String.format(Locale.getDefault(), "%.1f kHz",
                                            Arrays.copyOf(new Object[]{Float.valueOf(floatValue / 1000.0F)}, 1));
                                    break;
                                }
                                valueText = (int) floatValue + " Hz";
                                break;
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                                // The threshold is inclusive: 0.5 shows "ON" and 0.49 shows "OFF".
                                valueText = floatValue >= 0.5F ? "ON" : "OFF";
                                break;
                            case 13:
                                {
                                    // The cast truncates toward zero. Non-negative values go
                                    // through b.b_2.j with "+", while negative ones print via
                                    // String.valueOf. So -2.7 prints "-2" and -0.5 prints "0" with
                                    // no sign.
                                    int whole = (int) floatValue;
                                    valueText = floatValue >= 0.0F ? b.b_2.j("+", whole) : String.valueOf(whole);
                                    break;
                                }
                            default:
                                // Any other ordinal is treated as a 0–1 fraction: it is multiplied
                                // by 100 and truncated, so 0.756 shows "75 %" and 1 shows "100 %".
                                valueText = (int) (floatValue * 100.0F) + " %";
                                break;
                        }
                        String controlText;
                        if (mapping != null) {
                            ControlId controlId = mapping.control;
                            // Channels are shown one-based. A control with number 7 on channel 0
                            // reads as "<type label> 7 · CH 1".
                            controlText = controlId.type.label + " " + controlId.number + " \u00b7 CH "
                                    + (controlId.channel + 1);
                        } else {
                            controlText = null;
                        }
                        // The result is unboxed to boolean, so a null from takeoverOf throws a
                        // NullPointerException here.
                        boolean tookOver = (Boolean) takeoverOf.invoke(param);
                        // valueText, controlText and tookOver end up in the cell's value,
                        // assignment and takeover fields read by mappingRow.
                        cells.add(new MidiCell(param, state, valueText, controlText, tookOver));
                    }
                    sections.add(new MidiSection(group, cells));
                }
            }
            l1_2 scrollState = o.m_2.j(composer);
            int backChanged = viewModelBits != 4 && !composer.h(c) ? 0 : 1;
            Object onBack = composer.P();
            if (backChanged != 0 || onBack == empty) {
                // The back handler (MappingCommand index 4) is passed to a.a_2.a with true as its
                // first argument.
                onBack = new MappingCommand(c, 4);
                composer.j0(onBack);
            }
            a.a_2.a(true, (Function0) onBack, composer, 0);
            t.y_2 fillMaxSize = z0_2.c;
            d1.p_2 withBackground = o.m_2.c(fillMaxSize, ColorPalette.colorBackground, k1.x_2.b);
            b2.q0_2 boxPolicy = t.l_2.d(d1.b_2.e, false);
            int boxKey = Long.hashCode(composer.T);
            h1_2 boxLocals = composer.l();
            d1.p_2 boxModifier = d1.a_2.c(withBackground, composer);
            d2.g_2.a.getClass();
            d2.a0_2 constructor = d2.f_2.b;
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            n0.p_2.A(d2.f_2.e, boxPolicy, composer);
            n0.p_2.A(d2.f_2.d, boxLocals, composer);
            Integer boxedKey = boxKey;
            n0.p_2.A(d2.f_2.f, boxedKey, composer);
            n0.p_2.v(composer, d2.f_2.g);
            n0.p_2.A(d2.f_2.c, boxModifier, composer);
            // The content lambda captures c, learningParam, scrollState and the freshly built
            // sections. A new sections list is built on every pass that runs this body.
            t.b_2.a(fillMaxSize, null,
                    x0.j_2.d(968622165, new MappingScreenContent(c, learningParam, scrollState, sections, 0), composer),
                    composer, 3078, 6);
            composer.p(true);
        } else {
            composer.V();
        }
        n1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ScreenLambda(c, changed, 24);
        }
    }

    /**
     * Estado del controlador y número de parámetros asignados.
     */
    public static final void controllerStatus(StageViewModel c, n0.e0_2 composer, int changed) {
        composer.b0(1176596232);
        int dirty = changed | (composer.h(c) ? 4 : 2);
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            e1_2 mappingsState = c.controlMappings;
            e1_2 statusState = c.midiStatus;
            // size is the length of the mapping list, so a parameter listed twice would be counted
            // twice.
            int size = ((List) mappingsState.getValue()).size();
            // El texto de estado del dispositivo indica si hay un controlador conectado.
            int connected;
            // The third argument makes each match case-insensitive. For example, "Dispositivo
            // DESCONECTADO" contains "desconectado", so it counts as not connected. Any status
            // text containing none of the four phrases counts as connected.
            if (!StringsKt.contains((String) statusState.getValue(), "sin dispositivo", true)
                    && !StringsKt.contains((String) statusState.getValue(), "desconectado", true)
                    && !StringsKt.contains((String) statusState.getValue(), "no disponible", true)
                    && !StringsKt.contains((String) statusState.getValue(), "no se pudo", true)) {
                connected = 1;
            } else {
                connected = 0;
            }
            d1.m_2 modifier = d1.m_2.a;
            d1.p_2 fillWidth = z0_2.b(modifier, 1.0F);
            d1.f_2 centerVertically = d1.b_2.n;
            t.w0_2 rowPolicy = t.v0_2.a(t.h_2.a, centerVertically, composer, 48);
            int rowKey = Long.hashCode(composer.T);
            h1_2 rowLocals = composer.l();
            d1.p_2 rowModifier = d1.a_2.c(fillWidth, composer);
            d2.g_2.a.getClass();
            d2.a0_2 constructor = d2.f_2.b;
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            n0.p_2.A(d2.f_2.e, rowPolicy, composer);
            n0.p_2.A(d2.f_2.d, rowLocals, composer);
            Integer boxedKey = rowKey;
            n0.p_2.A(d2.f_2.f, boxedKey, composer);
            n0.p_2.v(composer, d2.f_2.g);
            n0.p_2.A(d2.f_2.c, rowModifier, composer);
            float dotSize = 7;
            // The 7-unit dot uses colorMuted when connected and colorUnused otherwise.
            t.l_2.a(o.m_2.c(h1.g_2.b(z0_2.f(modifier, dotSize), w.e_2.a),
                    connected != 0 ? ColorPalette.colorMuted : ColorPalette.colorUnused, k1.x_2.b), composer, 0);
            t.b_2.d(z0_2.i(modifier, dotSize), composer);
            String statusText = connected != 0 ? "Controlador conectado" : "Sin controlador: los mapeos se conservan";
            v1_2.b(statusText, null, connected != 0 ? ColorPalette.colorHighlight : ColorPalette.colorTrack,
                    h6.a_2.p(10), null, 0L, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            if (!(1.0F > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero");
            }
            // The weighted spacer pushes the count text to the end of the row.
            t.b_2.d(new t.k0_2(1.0F, true), composer);
            int length = ControlParam.values().length;
            String countText;
            // With 3 mappings and 16 parameters, the text reads "3 de 16 asignados". With an empty
            // list, the dedicated message is shown in colorTrack instead.
            if (size == 0) {
                countText = "Ning\u00fan control asignado";
            } else {
                countText = size + " de " + length + " asignados";
            }
            v1_2.b(countText, null, size == 0 ? ColorPalette.colorTrack : ColorPalette.colorAccent, h6.a_2.p(10),
                    s2.k_2.g, 0L, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            composer.p(true);
        } else {
            composer.V();
        }
        n1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ScreenLambda(c, changed, 22);
        }
    }

    /**
     * Celda de un parámetro: colores y texto según su estado, botón para quitar
     * la asignación y aviso de pickup.
     */
    public static final void mappingRow(StageViewModel c, MidiCell cell, d1.p_2 itemModifier, n0.e0_2 composer,
            int changed) {
        composer.b0(-1532667445);
        // c uses 4/2, cell uses 32/16 and itemModifier uses 256/128. The same 0x93/146 test as the
        // conflict dialog decides whether to skip.
        int dirty = changed | (composer.h(c) ? 4 : 2) | (composer.f(cell) ? 32 : 16)
                | (composer.f(itemModifier) ? 256 : 128);
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            w.d_2 spacing = w.e_2.a(10);
            CellState state = cell.state;
            ControlParam param = cell.param;
            String rawLabel = param.label;
            // The colors are chosen by CellState ordinal 0 to 3. Ordinal 3 passes colorError with
            // 0.28. Any ordinal beyond 3 throws NoWhenBranchMatchedException, so a new CellState
            // needs a branch in all four switches below.
            int ordinal = state.ordinal();
            long background;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                        background = k1.r_2.b(ColorPalette.colorError, 0.28F);
                    } else {
                        background = ColorPalette.colorMuted;
                    }
                } else {
                    background = ColorPalette.colorShadow;
                }
            } else {
                background = ColorPalette.colorOutline;
            }
            // The border follows the same ordinal order; ordinal 1 passes colorMuted with 0.55.
            int borderOrdinal = state.ordinal();
            long border;
            if (borderOrdinal != 0) {
                if (borderOrdinal != 1) {
                    if (borderOrdinal != 2) {
                        if (borderOrdinal != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                        border = ColorPalette.colorLabel;
                    } else {
                        border = ColorPalette.colorAccent;
                    }
                } else {
                    border = k1.r_2.b(ColorPalette.colorMuted, 0.55F);
                }
            } else {
                border = ColorPalette.colorHover;
            }
            CellState learning = CellState.LEARNING;
            long iconBg = state == learning ? ColorPalette.colorIcon : ColorPalette.colorDisabled;
            // iconColor is shared by the group label, the pickup hint and the state label.
            int colorOrdinal = state.ordinal();
            long iconColor;
            if (colorOrdinal != 0) {
                if (colorOrdinal != 1) {
                    if (colorOrdinal != 2) {
                        if (colorOrdinal != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                        iconColor = ColorPalette.colorLabel;
                    } else {
                        iconColor = ColorPalette.colorIcon;
                    }
                } else {
                    iconColor = ColorPalette.colorAccent;
                }
            } else {
                iconColor = ColorPalette.colorTrack;
            }
            // Ordinal 0 prompts a tap, ordinal 2 asks the user to move a control, and ordinal 3
            // reports the conflict.
            int labelOrdinal = state.ordinal();
            String label;
            if (labelOrdinal != 0) {
                if (labelOrdinal != 1) {
                    if (labelOrdinal != 2) {
                        if (labelOrdinal != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                        label = "Conflicto: elige";
                    } else {
                        label = "Mueve un mando\u2026";
                    }
                } else {
                    // The cell comes with a null assignment when it has no mapping, so "Asignado"
                    // is the fallback.
                    label = cell.assignment;
                    if (label == null) {
                        label = "Asignado";
                    }
                }
            } else {
                label = "Toca para asignar";
            }
            d1.p_2 cardBackground = o.m_2.c(h1.g_2.b(z0_2.c(itemModifier, itemHeight), spacing), background,
                    k1.x_2.b);
            float thin = 1;
            d1.p_2 card = o.m_2.d(thin, border, cardBackground, spacing);
            int viewModelBits = dirty & 0xe;
            int viewModelChanged = viewModelBits != 4 && !composer.h(c) ? 0 : 1;
            int cellBits = dirty & 0x70;
            // The click callback (MappingAction index 1) is rebuilt when either c is flagged
            // changed or the cell slot holds 32.
            int clickChanged = viewModelChanged | (cellBits != 32 ? 0 : 1);
            Object onClick = composer.P();
            n0.e_2 empty = n0.j_2.a;
            if (clickChanged != 0 || onClick == empty) {
                onClick = new MappingAction(c, cell, 1);
                composer.j0(onClick);
            }
            d1.p_2 clickableCard = o.m_2.f(card, false, null, (Function0) onClick, 15);
            b2.q0_2 boxPolicy = t.l_2.d(d1.b_2.d, false);
            int boxKey = Long.hashCode(composer.T);
            h1_2 boxLocals = composer.l();
            d1.p_2 boxModifier = d1.a_2.c(clickableCard, composer);
            d2.g_2.a.getClass();
            d2.a0_2 constructor = d2.f_2.b;
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            d2.e_2 setMeasurePolicy = d2.f_2.e;
            n0.p_2.A(setMeasurePolicy, boxPolicy, composer);
            d2.e_2 setLocals = d2.f_2.d;
            n0.p_2.A(setLocals, boxLocals, composer);
            Integer boxedKey = boxKey;
            d2.e_2 setKey = d2.f_2.f;
            n0.p_2.A(setKey, boxedKey, composer);
            d2.d_2 setKeyHash = d2.f_2.g;
            n0.p_2.v(composer, setKeyHash);
            d2.e_2 setModifier = d2.f_2.c;
            n0.p_2.A(setModifier, boxModifier, composer);
            d1.p_2 contentPadding = t.b_2.k(z0_2.c, 9, 7);
            // The column stacks the header row, the name and the footer row, using spacing built
            // from thin (1).
            t.u_2 columnPolicy = t.s_2.a(t.h_2.g(thin), d1.b_2.o, composer, 6);
            int columnKey = Long.hashCode(composer.T);
            h1_2 columnLocals = composer.l();
            d1.p_2 columnModifier = d1.a_2.c(contentPadding, composer);
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            n0.p_2.A(setMeasurePolicy, columnPolicy, composer);
            n0.p_2.A(setLocals, columnLocals, composer);
            b.b_2.s(columnKey, composer, setKey, composer, setKeyHash);
            n0.p_2.A(setModifier, columnModifier, composer);
            d1.f_2 centerVertically = d1.b_2.n;
            t.p_2 start = t.h_2.a;
            t.w0_2 headerPolicy = t.v0_2.a(start, centerVertically, composer, 48);
            int headerKey = Long.hashCode(composer.T);
            h1_2 headerLocals = composer.l();
            d1.m_2 modifier = d1.m_2.a;
            d1.p_2 headerModifier = d1.a_2.c(modifier, composer);
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            n0.p_2.A(setMeasurePolicy, headerPolicy, composer);
            n0.p_2.A(setLocals, headerLocals, composer);
            b.b_2.s(headerKey, composer, setKey, composer, setKeyHash);
            n0.p_2.A(setModifier, headerModifier, composer);
            // Lo que va antes del "·" es el grupo; sin él se usa el nombre de la sección.
            String prefix = StringsKt.trim(rawLabel.contains("\u00b7") ? StringsKt.substringBefore(rawLabel, "\u00b7", rawLabel) : "").toString();
            String groupLabel = prefix.length() == 0 ? param.section.label : prefix;
            long smallSize = h6.a_2.p(8);
            v1_2.b(groupLabel, t.x0_2.a(1.0F), iconColor, smallSize, null, 0L, 0L, 2, false, 1, 0, null, composer,
                    24576, 24960, 241640);
            CellState assigned = CellState.ASSIGNED;
            // c.learningParam is read again here, at draw time. So the remove chip also hides for
            // a parameter that became the learning one after its cell was built as ASSIGNED.
            if (state == assigned && param != (ControlParam) c.learningParam.getValue()) {
                composer.a0(-1395111614);
                d1.p_2 chip = h1.g_2.b(z0_2.f(modifier, 20), w.e_2.a);
                // The remove callback (MappingAction index 0) is rebuilt when the cell slot holds
                // 32 or c is flagged changed.
                int removeChanged = (cellBits != 32 ? 0 : 1) | (viewModelBits != 4 && !composer.h(c) ? 0 : 1);
                Object onRemove = composer.P();
                if (removeChanged != 0 || onRemove == empty) {
                    onRemove = new MappingAction(c, cell, 0);
                    composer.j0(onRemove);
                }
                d1.p_2 clickableChip = o.m_2.f(chip, false, null, (Function0) onRemove, 15);
                b2.q0_2 chipPolicy = t.l_2.d(d1.b_2.h, false);
                int chipKey = Long.hashCode(composer.T);
                h1_2 chipLocals = composer.l();
                d1.p_2 chipModifier = d1.a_2.c(clickableChip, composer);
                composer.c0();
                if (composer.S) {
                    composer.k(constructor);
                } else {
                    composer.m0();
                }
                n0.p_2.A(setMeasurePolicy, chipPolicy, composer);
                n0.p_2.A(setLocals, chipLocals, composer);
                b.b_2.s(chipKey, composer, setKey, composer, setKeyHash);
                n0.p_2.A(setModifier, chipModifier, composer);
                v1_2.b("\u00d7", null, ColorPalette.colorHighlight, h6.a_2.p(13), null, 0L, 0L, 0, false, 0, 0, null,
                        composer, 24582, 0, 262122);
                composer.p(true);
                composer.p(false);
            } else {
                composer.a0(-1394783913);
                composer.p(false);
            }
            composer.p(true);
            // The name is the trimmed text after the first "·", or the whole label when there is
            // none. So "EQ · Graves" shows "Graves" and "Volumen" shows "Volumen".
            v1_2.b(StringsKt.trim(StringsKt.substringAfter(rawLabel, "\u00b7", rawLabel)).toString(), null, iconBg, h6.a_2.p(12),
                    s2.k_2.h, 0L, 0L, 2, false, 1, 0, null, composer, 1597440, 24960, 241578);
            t.w0_2 footerPolicy = t.v0_2.a(start, centerVertically, composer, 48);
            int footerKey = Long.hashCode(composer.T);
            h1_2 footerLocals = composer.l();
            d1.p_2 footerModifier = d1.a_2.c(modifier, composer);
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            n0.p_2.A(setMeasurePolicy, footerPolicy, composer);
            n0.p_2.A(setLocals, footerLocals, composer);
            b.b_2.s(footerKey, composer, setKey, composer, setKeyHash);
            n0.p_2.A(setModifier, footerModifier, composer);
            // The value text produced by mappingList is drawn here with the same
            // learning-dependent color as the name.
            v1_2.b(cell.value, null, state == learning ? ColorPalette.colorIcon : ColorPalette.colorDisabled,
                    h6.a_2.p(15), s2.k_2.i, 0L, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            // The weighted spacer pushes the optional pickup hint and the state label to the end
            // of the footer.
            t.b_2.d(t.x0_2.a(1.0F), composer);
            // The pickup hint appears only on assigned cells. It is not shown while a cell is
            // learning or in conflict, even if cell.takeover is true.
            if (cell.takeover && state == assigned) {
                composer.a0(-1545110492);
                v1_2.b("pickup \u00b7 ", null, iconColor, h6.a_2.p(8), null, 0L, 0L, 0, false, 0, 0, null, composer,
                        24582, 0, 262122);
                composer.p(false);
            } else {
                composer.a0(-1545022080);
                composer.p(false);
            }
            v1_2.b(label, null, iconColor, h6.a_2.p(9), s2.k_2.g, 0L, 0L, 2, false, 1, 0, null, composer, 1597440,
                    24960, 241578);
            composer.p(true);
            composer.p(true);
            composer.p(true);
        } else {
            composer.V();
        }
        n1_2 scope = composer.t();
        if (scope != null) {
            // BackupScreenContent receives c, cell, itemModifier and the original changed value.
            scope.d = new BackupScreenContent(c, cell, itemModifier, changed);
        }
    }
}
