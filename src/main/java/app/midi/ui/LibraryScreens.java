/*
 * Each composable here follows one pattern. It calls composer.b0 with its own constant and reads
 * stored objects with composer.P(), making a new one for composer.j0 when P returns n0.j_2.a. At
 * the end it stores, on the scope from composer.t(), an object that calls the function again with
 * its raw arguments. Layout containers are opened by node, and each must be matched by
 * composer.p(true). Arguments flagged in the defaults word are replaced by fixed fallbacks at the
 * top of each function, while the replay objects keep the caller's values, so the fallbacks are
 * chosen again on every run.
 */
package app.midi.ui;

import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import java.util.List;

import app.catalog.CatalogEntry;
import app.catalog.CatalogItem;
import app.catalog.InstallState;
import app.engine.StageViewModel;
import app.engine.ViewModelTask;
import app.pack.DownloadProgress;
import app.tour.TourProgress;

import k0.v1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import n0.h1_2;
import n0.h2_2;
import n0.n1_2;

import t.z0_2;

/**
 * The stage's controls and panels that AppScreens draws through: icon buttons and icons, the fader
 * and the knob with their drag handlers, the guided tour's host, the instruments screen, the
 * instrument catalog shown until an instrument is ready, the primary button, the tour-anchor
 * modifier, and the fixed contents of some dialogs and buttons.
 */
public abstract class LibraryScreens {
    /** The header's text button: it opens the instruments screen. */
    public static final x0.e_2 headerActionLabel = new x0.e_2(-1106393416, new TourButtonContent("Instrumentos", 0));

    /** The text of the dialog that asks before replacing a preset of the same name. */
    public static final x0.e_2 replaceDialogBody = new x0.e_2(1737264030, dialogText(
            "Ya hay un preset con ese nombre. Puedes reemplazarlo con la configuraci\u00f3n actual o elegir otro nombre."));

    /** A dialog without a dismiss button gets this slot, which draws nothing. */
    public static final x0.e_2 emptyDismissButton = new x0.e_2(-702129322,
            (Function2) (composer, changed) -> Unit.INSTANCE);

    /**
     * Uses TourButtonContent mode 1, like backButtonContent; the header and import buttons use
     * mode 0.
     */
    public static final x0.e_2 skipButtonContent = new x0.e_2(1890577453, new TourButtonContent("Saltar", 1));

    public static final x0.e_2 backButtonContent = new x0.e_2(-456812271, new TourButtonContent("Atr\u00e1s", 1));

    /** The sample-library dialog's debug button, which imports the library from Downloads. */
    public static final x0.e_2 importFromDownloadsButton = new x0.e_2(318745912,
            new TourButtonContent("Importar desde Descargas", 0));

    /** A dialog text: the given words in the dialogs' small style. */
    static Function2 dialogText(String text) {
        // The returned lambda draws the text only when composer.S(flags & 1, (flags & 3) != 2) is
        // true, and otherwise calls composer.V(). Flags 2 gives S(0, false), and flags 3 gives
        // S(1, true).
        return (composerArg, changedArg) -> {
            n0.e0_2 composer = (n0.e0_2) composerArg;
            // changedArg must be an Integer; any other type fails this cast.
            int flags = (Integer) changedArg;
            if (composer.S(flags & 1, (flags & 3) != 2)) {
                v1_2.b(text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, SynthTextStyles.smallStyle, composer, 0, 0,
                        131070);
            } else {
                composer.V();
            }
            return Unit.INSTANCE;
        };
    }

    /** The point (x, y) of an icon's 24-unit grid, scaled by unit and packed as an Offset. */
    public static final long packFloatPair(float unit, float x, float y) {
        // unit 2 with grid point (12, 6) packs the bits of 24.0 in the high half and the bits of
        // 12.0 in the low half.
        return (long) Float.floatToRawIntBits(unit * x) << 32 | (long) Float.floatToRawIntBits(unit * y) & 0xFFFFFFFFL;
    }

    /**
     * The tour anchor: modifier, with the part of the stage it draws recorded in TourDefaults.state
     * as it is placed and measured, so the tour can put its spotlight there.
     */
    public static final d1.p_2 tourAnchor(d1.p_2 modifier, InstrumentSection part) {
        // Both callbacks write under part into the one shared TourDefaults.state, which is where
        // showTour reads a step's bounds by its target.
        b1.a0_2 anchors = TourDefaults.state;
        d1.p_2 placed = measure.PositionModifiers.onGloballyPositioned((ui.Modifier) modifier, coordinates -> {
            anchors.position(part, ((b2.u_2) coordinates).positionInWindow());
            return Unit.INSTANCE;
        });
        // The size callback is chained on top of the position callback, so the one returned
        // modifier carries both.
        return OnRemeasuredModifierKt.onSizeChanged(placed, (Function1) size -> {
            anchors.size(part, ((a3.l_2) size).a);
            return Unit.INSTANCE;
        });
    }

    /**
     * A square button showing an icon, labelled for accessibility (and for a run's presses) by
     * label. Defaults: bit 8 modifier, 16 filled (a raised background), 32 color, 64 iconSize and
     * 128 buttonSize.
     */
    public static final void showIconButton(Icon icon, String label, Function0 onClick, d1.p_2 modifier, boolean filled,
            long color, float iconSize, float buttonSize, n0.e0_2 composer, int changed, int defaults) {
        composer.b0(-1571328730);
        // A null modifier and bit 8 both fall back to d1.m_2.a.
        d1.p_2 base = (defaults & 8) != 0 || modifier == null ? d1.m_2.a : modifier;
        // Bit 16 turns the raised background off even when filled is true.
        boolean raised = (defaults & 16) == 0 && filled;
        long tint = (defaults & 32) != 0 ? ColorPalette.colorLabel : color;
        // With defaults 64 | 128 the glyph is 18 inside a 34 button, whatever sizes were passed.
        float glyph = (defaults & 64) != 0 ? 18 : iconSize;
        float size = (defaults & 128) != 0 ? 34 : buttonSize;
        d1.p_2 clipped = h1.g_2.b(z0_2.f(base, size), w.e_2.a(8));
        d1.p_2 background = raised ? o.m_2.c(clipped, ColorPalette.colorPanelRaised, k1.x_2.b) : clipped;
        node(composer, t.l_2.d(d1.b_2.h, false), o.m_2.f(background, false, label, onClick, 1));
        // The inner icon always gets no modifier, stroke width 1.6 and changed 0; only tint and
        // glyph come from this button.
        icon(icon, null, tint, glyph, 1.6F, composer, 0);
        // Closes the node opened above after the icon, so the icon is drawn inside the button.
        composer.p(true);
        n1_2 scope = composer.t();
        // The replay gets the raw arguments, not tint, glyph and size, so the defaults are
        // resolved anew each time.
        if (scope != null) {
            scope.d = new IconButtonUpdate(icon, label, onClick, modifier, filled, color, iconSize, buttonSize,
                    changed, defaults);
        }
    }

    /** An icon drawn by TypedIconPainter, size dp square, its lines strokeWidth grid units wide. */
    public static final void icon(Icon icon, d1.p_2 modifier, long color, float size, float strokeWidth,
            n0.e0_2 composer, int changed) {
        composer.b0(1212671559);
        o.m_2.a(z0_2.f(modifier == null ? d1.m_2.a : modifier, size), new TypedIconPainter(strokeWidth, icon, color),
                composer, 0);
        n1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new IconUpdate(icon, modifier, color, size, strokeWidth, changed);
        }
    }

    /**
     * A vertical fader for a 0..1 value: its label, the fader (size dp long; drag it, or tap twice
     * for 80 %) and the value's text, lit while the fader is held. Defaults: bit 128 modifier, 512
     * color (the accent), 2048 highlighted.
     */
    public static final void showFader(String label, float value, String valueLabel, Function1 onValueChange,
            d1.p_2 modifier, boolean enabled, long color, int size, boolean highlighted, n0.e0_2 composer,
            int changed, int defaults) {
        composer.b0(-1923877120);
        // With defaults 2048 a highlighted fader still draws the label-colored thumb, because
        // strong is then false.
        d1.p_2 base = (defaults & 128) != 0 || modifier == null ? d1.m_2.a : modifier;
        long fill = (defaults & 512) != 0 ? ColorPalette.colorAccent : color;
        boolean strong = (defaults & 2048) == 0 && highlighted;
        n0.e_2 empty = n0.j_2.a;
        // Two stored objects are read in a fixed order: first the dragging observable, made by
        // n0.p_2.s(false), then the tap-time holder starting at 0, which FaderPointerInput gets as
        // lastTapAt.
        Object held = composer.P();
        if (held == empty) {
            held = n0.p_2.s(Boolean.FALSE);
            composer.j0(held);
        }
        Object taps = composer.P();
        if (taps == empty) {
            taps = new runtime.ComposeScope(0L);
            composer.j0(taps);
        }
        n0.v0_2 dragging = (n0.v0_2) held;
        node(composer, t.s_2.a(t.h_2.c, d1.b_2.o, composer, 0), base);
        v1_2.b(label, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, TextStyles.LabelStyle, composer, 0, 0, 131070);
        t.b_2.d(z0_2.c(d1.m_2.a, 6), composer);
        // level is clamped for drawing only; FaderPointerInput still receives the raw value, so a
        // value of 1.3 draws as full.
        float level = RangesKt.coerceIn(value, 0.0F, 1.0F);
        long levelColor = enabled ? fill : ColorPalette.colorTrack;
        // rangeEnd is fixed at 1.0, and faderLength is the same size passed to z0_2.c for this
        // modifier.
        d1.p_2 fader = x1.d0_2.a(z0_2.c(z0_2.i(d1.m_2.a, 40), size), Boolean.valueOf(enabled),
                new FaderPointerInput(enabled, value, 1.0F, size, onValueChange, dragging,
                        (runtime.ComposeScope) taps));
        o.m_2.a(fader, (Function1) scopeArg -> {
            m1.d_2 scope = (m1.d_2) scopeArg;
            float width = Float.intBitsToFloat((int) (scope.e() >> 32));
            float height = Float.intBitsToFloat((int) (scope.e() & 0xFFFFFFFFL));
            float x = width / 2.0F;
            // y is measured from the top: level 0.25 on a 200-high fader puts y at 150.
            float y = height - height * level;
            // Drawn in order: the full track, then the level from the bottom up to y, then a thumb
            // across the whole width at y, which lies over the level.
            m1.d_2.N(scope, ColorPalette.colorHighlight, point(x, 0.0F), point(x, height), scope.w(6), 1, 480);
            m1.d_2.N(scope, levelColor, point(x, height), point(x, y), scope.w(6), 1, 480);
            long thumb = strong ? ColorPalette.colorAccent : ColorPalette.colorLabel;
            m1.d_2.N(scope, thumb, point(0.0F, y), point(width, y), scope.w(4), 1, 480);
            return Unit.INSTANCE;
        }, composer, 0);
        t.b_2.d(z0_2.c(d1.m_2.a, 6), composer);
        // The value text reads dragging, the same observable FaderPointerInput was given, to
        // choose its color.
        v1_2.b(valueLabel, null, (Boolean) dragging.getValue() ? ColorPalette.colorAccent : ColorPalette.colorHint,
                h6.a_2.p(11), null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
        composer.p(true);
        n1_2 scope = composer.t();
        if (scope != null) {
            // As in showIconButton, the raw arguments are kept so the defaults apply again on
            // replay.
            scope.d = new FaderUpdate(label, value, valueLabel, onValueChange, modifier, enabled, color,
                    size, highlighted, changed, defaults);
        }
    }

    /**
     * A knob for a value in min..max: its label, the dial (size dp; drag it up or down, or tap
     * twice for defaultValue) and the value's text. A bipolar dial draws its arc from the top.
     * Defaults: bit 128 modifier, 1024 bipolar, 2048 color (the accent).
     */
    public static final void showKnob(String label, float value, float min, float max, float defaultValue,
            String valueText, Function1 onValueChange, d1.p_2 modifier, boolean enabled, float size, boolean bipolar,
            long color, n0.e0_2 composer, int changed, int changed1, int defaults) {
        composer.b0(2138645103);
        d1.p_2 base = (defaults & 128) != 0 || modifier == null ? d1.m_2.a : modifier;
        boolean fromTop = (defaults & 1024) == 0 && bipolar;
        long arc = (defaults & 2048) != 0 ? ColorPalette.colorAccent : color;
        // Only a tap-time holder is stored here; unlike showFader, there is no dragging
        // observable.
        Object taps = composer.P();
        if (taps == n0.j_2.a) {
            taps = new runtime.ComposeScope(0L);
            composer.j0(taps);
        }
        // value 5 in 0..20 gives fraction 0.25, which puts the needle at 135 + 67.5 = 202.5
        // degrees.
        float fraction = RangesKt.coerceIn((value - min) / (max - min), 0.0F, 1.0F);
        node(composer, t.s_2.a(t.h_2.c, d1.b_2.o, composer, 0), base);
        v1_2.b(label, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, TextStyles.LabelStyle, composer, 0, 0, 131070);
        t.b_2.d(z0_2.c(d1.m_2.a, 4), composer);
        // The handler gets the raw value and max − min, so its gesture starts from value and maps
        // back into min..max.
        d1.p_2 dial = x1.d0_2.a(z0_2.f(d1.m_2.a, size), Boolean.valueOf(enabled),
                new KnobPointerInput(enabled, value, min, max - min, onValueChange, defaultValue,
                        (n0.c1_2) taps));
        // A disabled knob passes colorTrack as the arc color and false for enabled, which also
        // switches the needle color.
        o.m_2.a(dial, new KnobDialPainter(fraction, fromTop, 135.0F + 270.0F * fraction,
                enabled ? arc : ColorPalette.colorTrack, enabled), composer, 0);
        t.b_2.d(z0_2.c(d1.m_2.a, 4), composer);
        v1_2.b(valueText, null, ColorPalette.colorHint, h6.a_2.p(10), null, 0L, 0L, 0, false, 0, 0, null, composer, 0,
                0, 131066);
        composer.p(true);
        n1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new KnobUpdate(label, value, min, max, defaultValue, valueText, onValueChange, modifier,
                    enabled, size, bipolar, color, changed, changed1, defaults);
        }
    }

    /**
     * The guided tour over the stage: a scrim that swallows taps, with a spotlight on the part the
     * current step names (once its anchor has been placed) and the step's card, whose buttons run
     * onSkip, onBack, onNext and, on the last step, onFinish.
     */
    public static final void showTour(TourProgress progress, Function0 onSkip, Function0 onBack, Function0 onNext,
            Function0 onFinish, n0.e0_2 composer, int changed) {
        composer.b0(-1014218434);
        List<TourStep> steps = TourSteps.steps;
        // An index past the end shows the last step: index 9 with 7 steps shows index 6.
        TourStep step = steps.get(Math.min(progress.currentIndex(), steps.size() - 1));
        // The spotlight comes from what tourAnchor recorded for this step's target.
        j1.c_2 spotlight = TourDefaults.state.bounds(step.target);
        // The value from m.e_2.a, labelled tourAlpha, is only handed on to TourOverlay.
        h2_2 alpha = m.e_2.a(1.0F, m.d_2.i(220, null, 6), "tourAlpha", composer, 3072);
        d1.p_2 scrim = x1.d0_2.a(z0_2.c, Unit.INSTANCE, TapDismissHandler.INSTANCE);
        // TourOverlay receives every callback; this function calls none of them itself.
        t.b_2.a(scrim, d1.b_2.d, x0.j_2.d(1596113539,
                new TourOverlay(spotlight, alpha, step, progress, onSkip, onBack, onNext, onFinish), composer),
                composer, 3126, 0);
        n1_2 scope = composer.t();
        if (scope != null) {
            // The replay here is a lambda that captures the arguments, not a separate class.
            scope.d = (Function2) (c, ch) -> {
                showTour(progress, onSkip, onBack, onNext, onFinish, (n0.e0_2) c, n0.p_2.B(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /** The filled accent button (the tour card's Siguiente). */
    public static final void primaryButton(String label, Function0 onClick, n0.e0_2 composer, int changed) {
        composer.b0(-297356917);
        // filledButton is always enabled here and gets changed 0; the caller's changed reaches
        // only the replay.
        AppScreens.filledButton(label, true, onClick, composer, 0, 2);
        n1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new TourNavigationButton(label, onClick, changed, 2);
        }
    }

    /**
     * The instruments screen (over the stage): every instrument of the catalog with its state and
     * what can be done with it, the catalog's refresh, and Back.
     */
    public static final void showInstrumentsScreen(StageViewModel viewModel, n0.e0_2 composer, int changed) {
        composer.b0(-1733920021);
        n0.e_2 empty = n0.j_2.a;
        Object onClose = composer.P();
        // A new ViewModelTask is made when composer.h(viewModel) is true or when nothing was
        // stored yet; otherwise the stored one is reused.
        if (composer.h(viewModel) || onClose == empty) {
            // Mode 8 is the close action, used both by a.a_2.a and by the arrow button.
            onClose = new ViewModelTask(viewModel, 8);
            composer.j0(onClose);
        }
        Object onRefresh = composer.P();
        if (composer.h(viewModel) || onRefresh == empty) {
            // Mode 5 is behind Actualizar.
            onRefresh = new ViewModelTask(viewModel, 5);
            composer.j0(onRefresh);
        }
        a.a_2.a(true, (Function0) onClose, composer, 0);
        // While a pack downloads, the catalog is read again every second, so its progress shows.
        boolean downloading = false;
        // The loop never breaks early; one DOWNLOADING item is enough to set the flag.
        for (Object item : viewModel.getCatalogItems()) {
            downloading |= ((CatalogItem) item).state == InstallState.DOWNLOADING;
        }
        if (downloading) {
            // Each branch passes its own constant to composer.a0, and both are followed by the
            // same composer.p(false).
            composer.a0(1023458021);
            n0.p_2.e((Function2) (scope, continuation) -> new PollingLoop(viewModel).invoke(
                    (kotlin.coroutines.Continuation) continuation), Unit.INSTANCE, composer);
        } else {
            composer.a0(1023593517);
        }
        composer.p(false);
        d1.p_2 screen = t.b_2.k(o.m_2.c(z0_2.c, ColorPalette.colorBackground, k1.x_2.b), 16, 12);
        node(composer, t.s_2.a(t.h_2.c, d1.b_2.o, composer, 0), screen);
        // Header row holding the arrow, the title and Actualizar, closed by the composer.p(true)
        // after the button.
        node(composer, t.v0_2.a(t.h_2.a, d1.b_2.n, composer, 48), z0_2.b(d1.m_2.a, 1.0F));
        AppScreens.arrowButton("\u2039", (Function0) onClose, composer, 6);
        t.b_2.d(z0_2.i(d1.m_2.a, 8), composer);
        v1_2.b("Instrumentos", new t.k0_2(1.0F, true), ColorPalette.colorTitle, h6.a_2.p(16), s2.k_2.h, 0L, 0L, 0,
                false, 0, 0, null, composer, 0, 0, 131058);
        AppScreens.textButton("Actualizar", (Function0) onRefresh, composer, 6);
        composer.p(true);
        t.b_2.d(z0_2.c(d1.m_2.a, 8), composer);
        // catalogRows is shared with showLibraryCatalog, so both screens list the items the same
        // way.
        catalogRows(viewModel, composer);
        composer.p(true);
        n1_2 scope = composer.t();
        if (scope != null) {
            // ScreenLambda gets mode 1 here and mode 0 in showLibraryCatalog.
            scope.d = new app.midi.ui.ScreenLambda(viewModel, changed, 1);
        }
    }

    /**
     * Shown over the stage until the chosen instrument is installed and the library has been
     * analysed: what is happening, and the catalog to download an instrument from.
     */
    public static final void showLibraryCatalog(StageViewModel viewModel, n0.e0_2 composer, int changed) {
        composer.b0(1466742125);
        Object onRefresh = composer.P();
        if (composer.h(viewModel) || onRefresh == n0.j_2.a) {
            // Mode 10 here, where the instruments screen uses mode 5 for its refresh.
            onRefresh = new ViewModelTask(viewModel, 10);
            composer.j0(onRefresh);
        }
        // The chosen instrument's state is polled while it downloads or is not installed yet.
        CatalogItem chosen = null;
        // There is no break, so if several items carry the active id the last one is chosen; no
        // match leaves chosen null.
        for (Object item : viewModel.getCatalogItems()) {
            if (((CatalogItem) item).entry.id.equals(viewModel.getActiveInstrument())) {
                chosen = (CatalogItem) item;
            }
        }
        CatalogItem watched = chosen;
        // The item's state, or null when nothing matched, is passed beside the loop to n0.p_2.e,
        // so that argument changes whenever the chosen item's state does.
        n0.p_2.e((Function2) (scope, continuation) -> new DownloadPollLoop(watched, viewModel).invoke(
                (kotlin.coroutines.Continuation) continuation), watched == null ? null : watched.state, composer);
        d1.p_2 screen = t.b_2.k(o.m_2.c(z0_2.c, ColorPalette.colorBackground, k1.x_2.b), 16, 12);
        node(composer, t.s_2.a(t.h_2.c, d1.b_2.o, composer, 0), screen);
        v1_2.b("Biblioteca de instrumentos", null, ColorPalette.colorTitle, h6.a_2.p(16), s2.k_2.h, 0L, 0L, 0, false, 0,
                0, null, composer, 0, 0, 131058);
        t.b_2.d(z0_2.c(d1.m_2.a, 4), composer);
        // While the library is being analysed, libraryStatus replaces the download prompt.
        String status = (Boolean) viewModel.libraryAnalyzing.getValue() ? (String) viewModel.libraryStatus.getValue()
                : "Descarga un instrumento para empezar a tocar.";
        v1_2.b(status, null, ColorPalette.colorHint, h6.a_2.p(12), null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0,
                131066);
        t.b_2.d(z0_2.c(d1.m_2.a, 8), composer);
        catalogRows(viewModel, composer);
        t.b_2.d(z0_2.c(d1.m_2.a, 8), composer);
        AppScreens.textButton("Actualizar cat\u00e1logo", (Function0) onRefresh, composer, 6);
        composer.p(true);
        n1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new app.midi.ui.ScreenLambda(viewModel, changed, 0);
        }
    }

    /** One row per catalog item: its title and state, and the buttons its state allows. */
    private static void catalogRows(StageViewModel viewModel, n0.e0_2 composer) {
        List items = viewModel.getCatalogItems();
        composer.a0(-1378012436);
        // An empty list only adds this notice; the loop below then draws no rows.
        if (items.isEmpty()) {
            v1_2.b("No hay instrumentos en el cat\u00e1logo.", null, ColorPalette.colorHint, h6.a_2.p(12), null, 0L, 0L,
                    0, false, 0, 0, null, composer, 0, 0, 131066);
        }
        for (Object candidate : items) {
            CatalogItem item = (CatalogItem) candidate;
            CatalogEntry entry = item.entry;
            InstallState state = item.state;
            // Every row opens a group with the same constant, closed by the composer.p(false) at
            // the end of the loop body.
            composer.a0(-2097030271);
            d1.p_2 row = t.b_2.k(o.m_2.d(1, ColorPalette.colorOutline,
                    o.m_2.c(h1.g_2.b(z0_2.b(d1.m_2.a, 1.0F), w.e_2.a(10)), ColorPalette.colorPanel, k1.x_2.b),
                    w.e_2.a(10)), 10, 8);
            node(composer, t.v0_2.a(t.h_2.a, d1.b_2.n, composer, 48), row);
            node(composer, t.s_2.a(t.h_2.c, d1.b_2.o, composer, 0), new t.k0_2(1.0F, true));
            // Only an ACTIVE item has its title in the accent color.
            v1_2.b(entry.title, null, state == InstallState.ACTIVE ? ColorPalette.colorAccent : ColorPalette.colorLabel,
                    h6.a_2.p(13), s2.k_2.h, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131058);
            v1_2.b(item.statusText, null, ColorPalette.colorHint, h6.a_2.p(10), null, 0L, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 131066);
            // While it downloads, the pack's progress: bytes until the total is known, then percent.
            DownloadProgress progress = state == InstallState.DOWNLOADING ? viewModel.getPackProgress(entry.id) : null;
            if (progress != null) {
                v1_2.b(progress.total > 0L ? AppScreens.formatPercent(progress.done / (float) progress.total)
                        : progress.done + " bytes", null, ColorPalette.colorHint, h6.a_2.p(10), null, 0L, 0L, 0, false,
                        0, 0, null, composer, 0, 0, 131066);
            }
            // Closes the text column; the buttons that follow sit in the row beside it.
            composer.p(true);
            if (entry.licenseUrl != null && !StringsKt.isBlank(entry.licenseUrl)) {
                AppScreens.textButton("Licencia", new PresetCommand(viewModel, entry.licenseUrl, 0), composer, 6);
            }
            // ACTIVE and DOWNLOADING items get no action button. Usar runs SelectInstrumentAction
            // mode 1, and Descargar runs mode 0.
            if (state == InstallState.INSTALLED || state == InstallState.UPDATE_AVAILABLE) {
                AppScreens.textButton("Usar", new SelectInstrumentAction(viewModel, item, 1), composer, 6);
            }
            if (state == InstallState.NOT_INSTALLED) {
                // Descargar is still drawn when canDownload is false; that result is passed as its
                // enabled argument.
                AppScreens.filledButton("Descargar", viewModel.canDownload(entry.id),
                        new SelectInstrumentAction(viewModel, item, 0), composer, 6, 0);
            }
            // Closes the row, then the item's group.
            composer.p(true);
            composer.p(false);
        }
        composer.p(false);
    }

    /** Opens a layout node with its measure policy and modifier; composer.p(true) closes it. */
    private static void node(n0.e0_2 composer, Object policy, d1.p_2 modifier) {
        // keyHash is Long.hashCode of composer.T, the XOR of its two 32-bit halves: 0x100000002
        // gives 3.
        int keyHash = Long.hashCode(composer.T);
        h1_2 locals = composer.l();
        d1.p_2 materialized = d1.a_2.c(modifier, composer);
        // Nothing here closes the node, so every caller must follow with composer.p(true), as
        // showIconButton does after its icon.
        composer.c0();
        // composer.S chooses between composer.k(d2.f_2.b) and composer.m0(); the writes below run
        // the same way after either one.
        if (composer.S) {
            composer.k(d2.f_2.b);
        } else {
            composer.m0();
        }
        n0.p_2.A(d2.f_2.e, policy, composer);
        n0.p_2.A(d2.f_2.d, locals, composer);
        n0.p_2.A(d2.f_2.f, keyHash, composer);
        n0.p_2.v(composer, d2.f_2.g);
        n0.p_2.A(d2.f_2.c, materialized, composer);
    }

    /**
     * The same packing as packFloatPair with unit 1; showFader uses it for its line ends.
     */
    private static long point(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | (long) Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }
}
