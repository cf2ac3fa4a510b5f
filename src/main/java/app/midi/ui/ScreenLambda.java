/*
 * Draws one piece of stage UI for a StageViewModel when invoked with a composer and a flags
 * argument. invoke switches on variant. Some cases hand the view model to whole screens in
 * AppScreens, LibraryScreens or MidiMappingScreensKt. Others draw one button whose click handler,
 * a ScreenCallback, ViewModelTask, MappingCommand or NoteSelectAction, is created only when h or
 * the P comparison calls for it and is otherwise taken from P. Two cases build full panels node by
 * node. There every c0 is later paired with p(true) or r(), and every a0 with p(false) or s().
 */
package app.midi.ui;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import actions.NoteSelectAction;
import app.engine.StageViewModel;
import app.engine.ViewModelTask;
import app.library.LibraryState;
import app.catalog.CatalogEntry;
import app.catalog.CatalogItem;
import k0.g1_2;
import k0.v1_2;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import n0.e1_2;
import n0.h1_2;
import presets.UpdateInfo;
import presets.UpdateState;
import presets.UpdateStatus;
import strings.StringJoins;
import t.z0_2;

/**
 * Composable content bound to one StageViewModel. The variant number picks which of the screens,
 * sections or buttons f draws, so one class can stand in for many content callbacks.
 */
public final class ScreenLambda implements Function2 {
    /**
     * The values 0..26 have their own case in f. Any other value, including a negative one, falls
     * to the default case and draws showClearAllDialog.
     */
    public final int variant;
    /**
     * The same instance is passed to every delegate and stored in every callback built here. The h
     * check on it decides, together with P, whether a stored callback is replaced.
     */
    public final StageViewModel viewModel;

    /**
     * The variant given here is fixed for the life of the instance. Every call to f draws the same
     * piece of content.
     */
    public ScreenLambda(StageViewModel viewModel, int variant) {
        // Neither constructor checks the range of variant. An out-of-range value only shows when
        // invoke takes the default case.
        this.variant = variant;
        this.viewModel = viewModel;
    }

    public ScreenLambda(StageViewModel viewModel, int extra, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    /**
     * Cancel button bound to ScreenCallback code 21. It looks the same as drawCancelDialogButton
     * and differs only in that code.
     */
    private final Object drawCancelButton(Object composerArg, Object changedArg) {
        // composerArg is cast without a check, so these helpers work only with an n0.e0_2
        // composer; any other type throws ClassCastException.
        n0.e0_2 composer = (n0.e0_2) composerArg;
        int changedFlags = (Integer) changedArg;
        // When S is false, the else branch calls V and nothing is drawn. The same pattern guards
        // every button method here.
        if (composer.S(changedFlags & 1, (changedFlags & 3) != 2)) {
            StageViewModel stageViewModel = this.viewModel;
            boolean changed = composer.h(stageViewModel);
            Object onButtonClick = composer.P();
            if (changed || onButtonClick == n0.j_2.a) {
                // ScreenCallback has no case for 21, so a click falls to its default branch and
                // only sets the active dialog to null.
                onButtonClick = new ScreenCallback(stageViewModel, 21);
                composer.j0(onButtonClick);
            }
            // Every Cancelar and Cerrar simpleButton in this class passes 6 as the last argument.
            AppScreens.simpleButton("Cancelar", (Function0) onButtonClick, composer, 6);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }

    /**
     * Cancel button bound to ScreenCallback code 20.
     */
    private final Object drawCancelDialogButton(Object composerArg, Object changedArg) {
        n0.e0_2 composer = (n0.e0_2) composerArg;
        int changedFlags = (Integer) changedArg;
        if (composer.S(changedFlags & 1, (changedFlags & 3) != 2)) {
            StageViewModel stageViewModel = this.viewModel;
            boolean changed = composer.h(stageViewModel);
            Object onButtonClick = composer.P();
            if (changed || onButtonClick == n0.j_2.a) {
                // Code 20 also reaches ScreenCallback's default branch: the click clears the
                // active dialog and does nothing else.
                onButtonClick = new ScreenCallback(stageViewModel, 20);
                composer.j0(onButtonClick);
            }
            AppScreens.simpleButton("Cancelar", (Function0) onButtonClick, composer, 6);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }

    /**
     * Cancel button bound to MappingCommand code 2.
     */
    private final Object drawCancelLinkButton(Object composerArg, Object changedArg) {
        n0.e0_2 composer = (n0.e0_2) composerArg;
        int changedFlags = (Integer) changedArg;
        // When S returns false, no MappingCommand is built and j0 is not called on that path.
        if (composer.S(changedFlags & 1, (changedFlags & 3) != 2)) {
            StageViewModel stageViewModel = this.viewModel;
            boolean changed = composer.h(stageViewModel);
            Object onButtonClick = composer.P();
            if (changed || onButtonClick == n0.j_2.a) {
                // MappingCommand takes the view model first and the code second, the reverse of
                // the argument order NoteSelectAction uses in case 11.
                onButtonClick = new MappingCommand(stageViewModel, 2);
                composer.j0(onButtonClick);
            }
            AppScreens.simpleButton("Cancelar", (Function0) onButtonClick, composer, 6);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }

    /**
     * Cancel button bound to MappingCommand code 3.
     */
    private final Object drawCancelRowButton(Object composerArg, Object changedArg) {
        n0.e0_2 composer = (n0.e0_2) composerArg;
        int changedFlags = (Integer) changedArg;
        if (composer.S(changedFlags & 1, (changedFlags & 3) != 2)) {
            StageViewModel stageViewModel = this.viewModel;
            boolean changed = composer.h(stageViewModel);
            Object onButtonClick = composer.P();
            if (changed || onButtonClick == n0.j_2.a) {
                // Code 3 here and code 2 in drawCancelLinkButton are the two Cancelar buttons that
                // use MappingCommand callbacks; the codes are the only difference between them.
                onButtonClick = new MappingCommand(stageViewModel, 3);
                composer.j0(onButtonClick);
            }
            AppScreens.simpleButton("Cancelar", (Function0) onButtonClick, composer, 6);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }

    private final Object drawClearAllButton(Object composerArg, Object changedArg) {
        n0.e0_2 composer = (n0.e0_2) composerArg;
        int changedFlags = (Integer) changedArg;
        if (composer.S(changedFlags & 1, (changedFlags & 3) != 2)) {
            StageViewModel stageViewModel = this.viewModel;
            boolean changed = composer.h(stageViewModel);
            Object onButtonClick = composer.P();
            if (changed || onButtonClick == n0.j_2.a) {
                onButtonClick = new MappingCommand(stageViewModel, 0);
                composer.j0(onButtonClick);
            }
            AppScreens.textButton("Borrar todo", false, (Function0) onButtonClick, composer, 6, 2);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }

    /**
     * Close button bound to ViewModelTask code 11.
     */
    private final Object drawCloseButton(Object composerArg, Object changedArg) {
        n0.e0_2 composer = (n0.e0_2) composerArg;
        int changedFlags = (Integer) changedArg;
        if (composer.S(changedFlags & 1, (changedFlags & 3) != 2)) {
            StageViewModel stageViewModel = this.viewModel;
            boolean changed = composer.h(stageViewModel);
            Object onButtonClick = composer.P();
            if (changed || onButtonClick == n0.j_2.a) {
                // ViewModelTask receives the same view model instance that h was just called with,
                // so the click acts on the object the check compared.
                onButtonClick = new ViewModelTask(stageViewModel, 11);
                composer.j0(onButtonClick);
            }
            AppScreens.simpleButton("Cerrar", (Function0) onButtonClick, composer, 6);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }

    /**
     * Library status panel: a coloured dot, the status name and copied/total counts, a status
     * sentence, an import progress bar while an import runs, a fixed help text, an integrity
     * warning line, and a debug-only action.
     */
    private final Object drawLibraryPanel(Object composerArg, Object changedArg) {
        n0.e0_2 composer = (n0.e0_2) composerArg;
        int changedFlags = (Integer) changedArg;
        // Only bits 0 and 1 of changedFlags are used. For example, 6 gives 0 as the first S
        // argument and false as the second.
        boolean forceRecompose = (changedFlags & 3) != 2;
        int recomposeBit = changedFlags & 1;
        a1.f_2 composerState = composer.a_3;
        if (composer.S(recomposeBit, forceRecompose)) {
            d1.m_2 companion = d1.m_2.a;
            d1.p_2 modifier = o.m_2.l(z0_2.d(z0_2.i(companion, 430), 0.0F, 300, 1), o.m_2.j(composer));
            t.u_2 measurePolicy = t.s_2.a(t.h_2.c, d1.b_2.o, composer, 0);
            // Long.hashCode folds the 64-bit value into an int as (int)(v ^ (v >>> 32)). For
            // example, 0x1_0000_0001 gives 0. Different positions can therefore share a hash.
            int compositeKeyHash = Long.hashCode(composer.T);
            // composer.T is hashed and l() is read before the modifier is passed to d1.a_2.c. The
            // same order comes before every c0 in this class.
            h1_2 localMap = composer.l();
            d1.p_2 modifier2 = d1.a_2.c(modifier, composer);
            d2.g_2.a.getClass();
            // constructor is read once and reused by the header row and the progress track. Each
            // of those c0 calls passes it to k when composer.S is set.
            d2.a0_2 constructor = d2.f_2.b;
            composer.c0();
            // The node is created with constructor on one path and reused via m0 on the other. The
            // property setters below run on both paths.
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            d2.e_2 setMeasurePolicy = d2.f_2.e;
            // The setters run in the same order for every node in this class: measure policy,
            // local map, key hash, the v step, then modifier.
            n0.p_2.A(setMeasurePolicy, measurePolicy, composer);
            d2.e_2 setLocalMap = d2.f_2.d;
            n0.p_2.A(setLocalMap, localMap, composer);
            Integer keyHash = compositeKeyHash;
            d2.e_2 setKeyHash = d2.f_2.f;
            n0.p_2.A(setKeyHash, keyHash, composer);
            d2.d_2 applyKeyHash = d2.f_2.g;
            n0.p_2.v(composer, applyKeyHash);
            d2.e_2 setModifier = d2.f_2.c;
            n0.p_2.A(setModifier, modifier2, composer);
            d1.f_2 centerVertically = d1.b_2.n;
            // The header row uses the centerVertically alignment read just above, so the dot,
            // label and counts are laid out with the same alignment.
            t.w0_2 measurePolicy2 = t.v0_2.a(t.h_2.a, centerVertically, composer, 48);
            int compositeKeyHash2 = Long.hashCode(composer.T);
            h1_2 localMap2 = composer.l();
            d1.p_2 modifier3 = d1.a_2.c(companion, composer);
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            n0.p_2.A(setMeasurePolicy, measurePolicy2, composer);
            n0.p_2.A(setLocalMap, localMap2, composer);
            n0.p_2.A(setKeyHash, compositeKeyHash2, composer);
            n0.p_2.v(composer, applyKeyHash);
            n0.p_2.A(setModifier, modifier3, composer);
            // size sets both the dot through z0_2.f and the spacer after it through z0_2.i, so
            // changing 7 also shifts the label.
            float size = 7;
            d1.p_2 dotModifier = h1.g_2.b(z0_2.f(companion, size), w.e_2.a);
            StageViewModel stageViewModel = this.viewModel;
            // Status dot colour follows the library state name
            String statusName = stageViewModel.getLibraryStatusInfo().status.name();
            long statusColor;
            // The match is exact and case-sensitive: "Valida" or "VALIDA " would take the neutral
            // colour.
            switch (statusName) {
                case "VALIDA":
                    statusColor = ColorPalette.successColor;
                    break;
                case "PARCIAL":
                    statusColor = ColorPalette.warningColor;
                    break;
                case "INVALIDA":
                    statusColor = ColorPalette.errorColor;
                    break;
                // Any name other than the three listed gets the neutral colour instead of failing.
                default:
                    statusColor = ColorPalette.neutralColor;
                    break;
            }
            k1.g0_2 rectangleShape = k1.x_2.b;
            // The dot is drawn by t.l_2.a with the status colour chosen above and rectangleShape,
            // which the progress fill reuses.
            t.l_2.a(o.m_2.c(dotModifier, statusColor, rectangleShape), composer, 0);
            t.b_2.d(z0_2.i(companion, size), composer);
            // label() gives the shown text while name() chose the colour, so the two strings can
            // differ.
            v1_2.b(stageViewModel.getLibraryStatusInfo().status.label(), null, ColorPalette.titleColor, h6.a_2.p(13),
                    s2.k_2.h, 0L, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            // gap (8) separates the label from the counts, and it is used again before the status
            // sentence, the progress block and the debug section.
            float gap = 8;
            t.b_2.d(z0_2.i(companion, gap), composer);
            // Count line, for example "12 / 40" for 12 copied out of 40.
            String counts = stageViewModel.getLibraryStatusInfo().imported + " / "
                    + stageViewModel.getLibraryStatusInfo().expected;
            o2.m0_2 countStyle = SynthTextStyles.counterStyle;
            v1_2.b(counts, null, ColorPalette.bodyColor, 0L, null, 0L, 0L, 0, false, 0, 0, countStyle, composer, 0, 0,
                    131066);
            // Closes the header row. The spacer and texts that follow belong to the outer column.
            composer.p(true);
            t.b_2.d(z0_2.c(companion, gap), composer);
            // The state is fetched once here and its counts reused for the sentence. The header
            // called getLibraryStatusInfo() again for each field it showed.
            LibraryState libraryState = stageViewModel.getLibraryStatusInfo();
            int totalFiles = libraryState.expected;
            int copiedFiles = libraryState.imported;
            String statusMessage;
            // Sentence by status ordinal: 0 means nothing installed, 1 partial, 2 complete, and 3
            // unusable. Any other ordinal throws, so adding a state needs a new case here.
            switch (libraryState.status.ordinal()) {
                case 0:
                    statusMessage = "No hay biblioteca instalada. Usa \u00abImportar biblioteca\u00bb para seleccionar la carpeta de muestras.";
                    break;
                case 1:
                    // For 12 copied out of 40, this reads "Importación parcial: 12 de 40 archivos.
                    // Puedes reanudarla sin repetir lo ya copiado."
                    statusMessage = "Importaci\u00f3n parcial: " + copiedFiles + " de " + totalFiles
                            + " archivos. Puedes reanudarla sin repetir lo ya copiado.";
                    break;
                case 2: {
                    Object[] formatArgs = new Object[1];
                    long totalBytes = libraryState.bytes;
                    Locale locale = Locale.US;
                    // totalBytes is divided by 1,048,576 and rounded with no decimals. For
                    // example, 52,428,800 bytes gives "50 MB". Locale.US keeps the number format
                    // independent of the device locale.
                    formatArgs[0] = totalBytes / 1.048576E06;
                    // For 40 files copied out of 40 and 52,428,800 bytes, the sentence reads "40
                    // de 40 archivos verificados (50 MB)."
                    statusMessage = copiedFiles + " de " + totalFiles + " archivos verificados ("
                            + String.format(locale, "%.0f", Arrays.copyOf(formatArgs, 1)) + " MB).";
                    break;
                }
                case 3: {
                    int corruptFiles = libraryState.mismatched;
                    // With at least one corrupt file, the count is shown. With zero, a generic
                    // "not usable" sentence is shown instead.
                    statusMessage = corruptFiles > 0
                            ? corruptFiles + " archivo(s) con integridad incorrecta. Vuelve a importar para repararlos."
                            : "La biblioteca no es utilizable. Vuelve a importarla.";
                    break;
                }
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The sentence uses captionStyle with the default colour arguments, unlike the hint
            // lines further down, which pass hintColor.
            v1_2.b(statusMessage, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, SynthTextStyles.captionStyle, composer, 0, 0,
                    131070);
            // The progress bar and its text appear only while importProgressText is non-null. A
            // null value draws nothing, but still opens and closes an a0 group so both paths make
            // matching calls.
            String progressText = (String) stageViewModel.importProgressText.getValue();
            if (progressText == null) {
                composer.a0(1619869489);
                composer.p(false);
            } else {
                composer.a0(1619869490);
                t.b_2.d(z0_2.c(companion, gap), composer);
                d1.p_2 fullWidth = z0_2.b(companion, 1.0F);
                // The bar track is 4 high with rounded corners of 2, and the same 4 is reused as
                // the gap below it.
                float barHeight = 4;
                d1.p_2 trackModifier = o.m_2.c(h1.g_2.b(z0_2.c(fullWidth, barHeight), w.e_2.a(2)),
                        ColorPalette.trackColor, rectangleShape);
                // The track's own c0 and p(true) enclose only the fill, so the spacer and progress
                // text that follow sit outside the track.
                b2.q0_2 boxMeasurePolicy = t.l_2.d(d1.b_2.d, false);
                int compositeKeyHash3 = Long.hashCode(composer.T);
                h1_2 localMap3 = composer.l();
                d1.p_2 modifier4 = d1.a_2.c(trackModifier, composer);
                composer.c0();
                if (composer.S) {
                    composer.k(constructor);
                } else {
                    composer.m0();
                }
                n0.p_2.A(setMeasurePolicy, boxMeasurePolicy, composer);
                n0.p_2.A(setLocalMap, localMap3, composer);
                n0.p_2.A(setKeyHash, compositeKeyHash3, composer);
                n0.p_2.v(composer, applyKeyHash);
                n0.p_2.A(setModifier, modifier4, composer);
                // Progress fill, clamped to 0..1
                t.l_2.a(o.m_2.c(z0_2.b(companion,
                        RangesKt.coerceIn(((Number) stageViewModel.importProgress.getValue()).floatValue(), 0.0F, 1.0F))
                        .d(z0_2.b), ColorPalette.accentColor, rectangleShape), composer, 0);
                composer.p(true);
                t.b_2.d(z0_2.c(companion, barHeight), composer);
                // The text shown is the importProgressText value itself, so its wording comes from
                // the view model.
                v1_2.b(progressText, null, ColorPalette.hintColor, h6.a_2.p(11), null, 0L, 0L, 0, false, 0, 0, null,
                        composer, 24576, 0, 262122);
                composer.p(false);
            }
            // The spacing of 10 and the fixed help text are drawn on every executed pass, whether
            // or not the progress block appeared.
            t.b_2.d(z0_2.c(companion, 10), composer);
            v1_2.b("Elige la carpeta de muestras: la aplicaci\u00f3n copia los archivos a su almacenamiento privado y comprueba el SHA-256 de cada uno. El original no se modifica.",
                    null, ColorPalette.hintColor, h6.a_2.p(11), null, 0L, 0L, 0, false, 0, 0, null, composer, 24576, 0,
                    262122);
            // The warning line appears only when at least one file is corrupt or missing. With
            // both counts at zero only the empty a0 group is emitted.
            if (stageViewModel.getLibraryStatusInfo().mismatched > 0 || stageViewModel.getLibraryStatusInfo().missing > 0) {
                composer.a0(1620870759);
                t.b_2.d(z0_2.c(companion, 6), composer);
                // verified, missing and mismatched are read separately from imported and expected,
                // so this line can report counts the header does not show.
                int verifiedFiles = stageViewModel.getLibraryStatusInfo().verified;
                int missingFiles = stageViewModel.getLibraryStatusInfo().missing;
                int corruptFiles = stageViewModel.getLibraryStatusInfo().mismatched;
                Object[] formatArgs = new Object[1];
                long totalBytes = stageViewModel.getLibraryStatusInfo().bytes;
                Locale locale = Locale.US;
                // Same MB conversion as the complete-status sentence: divide by 1,048,576 and
                // round with no decimals.
                formatArgs[0] = totalBytes / 1.048576E06;
                // For 38 verified, 1 missing, 1 mismatched and 52,428,800 bytes, the line reads
                // "Verificados 38 · ausentes 1 · hash distinto 1 · 50 MB".
                v1_2.b("Verificados " + verifiedFiles + " \u00b7 ausentes " + missingFiles + " \u00b7 hash distinto "
                        + corruptFiles + " \u00b7 " + String.format(locale, "%.0f", Arrays.copyOf(formatArgs, 1))
                        + " MB", null, ColorPalette.warningColor, h6.a_2.p(11), null, 0L, 0L, 0, false, 0, 0, null,
                        composer, 24576, 0, 262122);
                composer.p(false);
            } else {
                composer.a0(1621274379);
                composer.p(false);
            }
            // Extra section shown only when isDebuggable is set.
            if (stageViewModel.isDebuggable) {
                composer.a0(1621326490);
                t.b_2.d(z0_2.c(companion, gap), composer);
                v1_2.b("Solo depuraci\u00f3n", null, ColorPalette.warningColor, h6.a_2.p(10), null, 0L, 0L, 0, false,
                        0, 0, null, composer, 24582, 0, 262122);
                // The ViewModelTask with code 23 is built and passed to j0 under the same h and P
                // test that the button helpers use.
                boolean changed = composer.h(stageViewModel);
                Object rememberedValue = composer.P();
                if (changed || rememberedValue == n0.j_2.a) {
                    rememberedValue = new ViewModelTask(stageViewModel, 23);
                    composer.j0(rememberedValue);
                }
                // isImporting() ^ true is the negation of isImporting(). The third argument is
                // therefore true only while no import runs.
                g1_2.c((Function0) rememberedValue, null, stageViewModel.isImporting() ^ true, null, null, null,
                        LibraryScreens.importFromDownloadsButton, composer, 805306368, 506);
                composer.p(false);
            } else {
                composer.a0(1622080875);
                composer.p(false);
            }
            // Pairs with the first c0 of the method. The header row's c0 was already paired by the
            // p(true) after the count text.
            composer.p(true);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }

    /**
     * "Reasignar" text button bound to MappingCommand code 1.
     */
    private final Object drawReassignButton(Object composerArg, Object changedArg) {
        n0.e0_2 composer = (n0.e0_2) composerArg;
        int changedFlags = (Integer) changedArg;
        if (composer.S(changedFlags & 1, (changedFlags & 3) != 2)) {
            StageViewModel stageViewModel = this.viewModel;
            boolean changed = composer.h(stageViewModel);
            Object onButtonClick = composer.P();
            if (changed || onButtonClick == n0.j_2.a) {
                // MappingCommand code 1. The other mapping buttons here use 0, 2 and 3, and the
                // code is the only difference between their callbacks.
                onButtonClick = new MappingCommand(stageViewModel, 1);
                composer.j0(onButtonClick);
            }
            AppScreens.textButton("Reasignar", false, (Function0) onButtonClick, composer, 6, 2);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }

    /**
     * Delegates to controllerStatus. Like its two siblings, it only checks that changedArg
     * is non-null.
     */
    private final Object renderSectionA(Object composerArg, Object changedArg) {
        n0.e0_2 composer = (n0.e0_2) composerArg;
        changedArg.getClass();
        // The flags passed on are always B(9), whatever changedArg held.
        int updatedFlags = n0.p_2.B(9);
        MidiMappingScreensKt.controllerStatus(this.viewModel, composer, updatedFlags);
        return Unit.INSTANCE;
    }

    /**
     * Delegates to midiControlsSection with the same null check on changedArg.
     */
    private final Object renderSectionB(Object composerArg, Object changedArg) {
        n0.e0_2 composer = (n0.e0_2) composerArg;
        changedArg.getClass();
        int updatedFlags = n0.p_2.B(9);
        MidiMappingScreensKt.midiControlsSection(this.viewModel, composer, updatedFlags);
        return Unit.INSTANCE;
    }

    /**
     * Delegates to mappingList with the same null check on changedArg.
     */
    private final Object renderSectionC(Object composerArg, Object changedArg) {
        n0.e0_2 composer = (n0.e0_2) composerArg;
        changedArg.getClass();
        int updatedFlags = n0.p_2.B(9);
        MidiMappingScreensKt.mappingList(this.viewModel, composer, updatedFlags);
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on variant. Cases that delegate to MidiMappingScreensKt, LibraryScreens or
     * AppScreens only check that changedArg is non-null and pass B(9) as flags. The button cases
     * read changedArg as an Integer, so a non-Integer argument fails with ClassCastException
     * there.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                n0.e0_2 composer = (n0.e0_2) composerArg;
                // getClass() is called only for its effect: a null changedArg throws
                // NullPointerException before anything is drawn. The value itself is not used.
                changedArg.getClass();
                // Every delegating case passes the same B(9), computed on each call, whatever
                // changedArg holds.
                int updatedFlags = n0.p_2.B(9);
                LibraryScreens.showLibraryCatalog(this.viewModel, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                n0.e0_2 composer = (n0.e0_2) composerArg;
                changedArg.getClass();
                int updatedFlags = n0.p_2.B(9);
                LibraryScreens.showInstrumentsScreen(this.viewModel, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                n0.e0_2 composer = (n0.e0_2) composerArg;
                changedArg.getClass();
                int updatedFlags = n0.p_2.B(9);
                // Case 2 gives focusModeRow the flags from B(9), whereas case 11 calls it directly
                // with 8.
                AppScreens.focusModeRow(this.viewModel, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                n0.e0_2 composer = (n0.e0_2) composerArg;
                changedArg.getClass();
                int updatedFlags = n0.p_2.B(9);
                AppScreens.tabRow(this.viewModel, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                n0.e0_2 composer = (n0.e0_2) composerArg;
                changedArg.getClass();
                int updatedFlags = n0.p_2.B(9);
                AppScreens.statusRow(this.viewModel, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                n0.e0_2 composer = (n0.e0_2) composerArg;
                // Only the low two bits matter. With changedFlags 2 the second argument to S is
                // false. With 0, 1 or 3 it is true.
                int changedFlags = (Integer) changedArg;
                if (composer.S(changedFlags & 1, (changedFlags & 3) != 2)) {
                    StageViewModel stageViewModel = this.viewModel;
                    boolean changed = composer.h(stageViewModel);
                    Object onButtonClick = composer.P();
                    // A new callback is built only when h reports the view model changed or P
                    // returns n0.j_2.a. Otherwise the object P returned is handed to the button
                    // unchanged.
                    if (changed || onButtonClick == n0.j_2.a) {
                        // The code given with the view model (22 here) is the only thing that
                        // tells this callback apart from the other ScreenCallback buttons in this
                        // class, which use 19 to 25.
                        onButtonClick = new ScreenCallback(stageViewModel, 22);
                        composer.j0(onButtonClick);
                    }
                    // The click only clears the active dialog, because ScreenCallback handles 22
                    // in its default branch.
                    AppScreens.textButton("Cerrar", false, (Function0) onButtonClick, composer, 6, 2);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                n0.e0_2 composer = (n0.e0_2) composerArg;
                changedArg.getClass();
                int updatedFlags = n0.p_2.B(9);
                AppScreens.presetsDialog(this.viewModel, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                n0.e0_2 composer = (n0.e0_2) composerArg;
                int changedFlags = (Integer) changedArg;
                if (composer.S(changedFlags & 1, (changedFlags & 3) != 2)) {
                    StageViewModel stageViewModel = this.viewModel;
                    boolean changed = composer.h(stageViewModel);
                    Object onButtonClick = composer.P();
                    if (changed || onButtonClick == n0.j_2.a) {
                        // Cases 7 and 13 draw identical Cancelar buttons that differ only in their
                        // ViewModelTask code, 14 here and 15 there.
                        onButtonClick = new ViewModelTask(stageViewModel, 14);
                        composer.j0(onButtonClick);
                    }
                    AppScreens.simpleButton("Cancelar", (Function0) onButtonClick, composer, 6);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                n0.e0_2 composer = (n0.e0_2) composerArg;
                int changedFlags = (Integer) changedArg;
                if (composer.S(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // The row built from t.h_2.a and d1.b_2.m holds only the two buttons between
                    // its c0 and the closing p(true).
                    t.w0_2 measurePolicy = t.v0_2.a(t.h_2.a, d1.b_2.m, composer, 0);
                    int compositeKeyHash = Long.hashCode(composer.T);
                    h1_2 localMap = composer.l();
                    d1.p_2 modifier = d1.a_2.c(d1.m_2.a, composer);
                    d2.g_2.a.getClass();
                    d2.a0_2 constructor = d2.f_2.b;
                    composer.c0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.m0();
                    }
                    n0.p_2.A(d2.f_2.e, measurePolicy, composer);
                    n0.p_2.A(d2.f_2.d, localMap, composer);
                    Integer keyHash = compositeKeyHash;
                    n0.p_2.A(d2.f_2.f, keyHash, composer);
                    n0.p_2.v(composer, d2.f_2.g);
                    n0.p_2.A(d2.f_2.c, modifier, composer);
                    StageViewModel stageViewModel = this.viewModel;
                    boolean changed = composer.h(stageViewModel);
                    Object onButtonClick = composer.P();
                    n0.e_2 empty = n0.j_2.a;
                    // Both buttons in this row compare against the same n0.j_2.a value and each
                    // stores its own callback. Swapping their order changes which stored value
                    // each one reads back.
                    if (changed || onButtonClick == empty) {
                        // Clicking sets SavePresetState as the active dialog again, through
                        // ScreenCallback's case 24.
                        onButtonClick = new ScreenCallback(stageViewModel, 24);
                        composer.j0(onButtonClick);
                    }
                    // Two buttons share one row: "Otro nombre" with code 24 and "Cancelar" with
                    // code 25.
                    AppScreens.simpleButton("Otro nombre", (Function0) onButtonClick, composer, 6);
                    // h is called again instead of reusing changed, so each button makes its own h
                    // and P calls in a fixed order.
                    boolean changed3 = composer.h(stageViewModel);
                    Object onCancelClick = composer.P();
                    if (changed3 || onCancelClick == empty) {
                        // Code 25 falls to ScreenCallback's default branch and clears the active
                        // dialog.
                        onCancelClick = new ScreenCallback(stageViewModel, 25);
                        composer.j0(onCancelClick);
                    }
                    AppScreens.simpleButton("Cancelar", (Function0) onCancelClick, composer, 6);
                    // Closes the row opened by c0 above. Every c0 in this class is matched by one
                    // closing call after its children.
                    composer.p(true);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                n0.e0_2 composer = (n0.e0_2) composerArg;
                int changedFlags = (Integer) changedArg;
                if (composer.S(changedFlags & 1, (changedFlags & 3) != 2)) {
                    StageViewModel stageViewModel = this.viewModel;
                    boolean changed = composer.h(stageViewModel);
                    Object onButtonClick = composer.P();
                    if (changed || onButtonClick == n0.j_2.a) {
                        // ScreenCallback handles 23 in its default branch, so this Cerrar only
                        // clears the active dialog.
                        onButtonClick = new ScreenCallback(stageViewModel, 23);
                        composer.j0(onButtonClick);
                    }
                    AppScreens.simpleButton("Cerrar", (Function0) onButtonClick, composer, 6);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                n0.e0_2 composer = (n0.e0_2) composerArg;
                int changedFlags = (Integer) changedArg;
                if (composer.S(changedFlags & 1, (changedFlags & 3) != 2)) {
                    StageViewModel stageViewModel = this.viewModel;
                    boolean changed = composer.h(stageViewModel);
                    Object onButtonClick = composer.P();
                    if (changed || onButtonClick == n0.j_2.a) {
                        // Code 19 makes ScreenCallback clear the active dialog before calling
                        // tour.start, so Settings is closed when the tour starts.
                        onButtonClick = new ScreenCallback(stageViewModel, 19);
                        composer.j0(onButtonClick);
                    }
                    AppScreens.simpleButton("Ver tutorial", (Function0) onButtonClick, composer, 6);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                n0.e0_2 composer = (n0.e0_2) composerArg;
                int changedFlags = (Integer) changedArg;
                // Declared before the S check because the section bodies below reuse these two
                // alignments many times.
                d1.e_2 startAlignment = d1.b_2.o;
                d1.f_2 centerVertically = d1.b_2.n;
                if (composer.S(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // companion is the starting modifier for every spacer, chip and plain row in
                    // the settings column.
                    d1.m_2 companion = d1.m_2.a;
                    // Width 430 with a height limit of 280. The library panel uses the same width
                    // with 300.
                    d1.p_2 modifier = o.m_2.l(z0_2.d(z0_2.i(companion, 430), 0.0F, 280, 1), o.m_2.j(composer));
                    // The settings column stacks its sections from the top using startAlignment.
                    // Each section below opens its own row inside it.
                    t.u_2 measurePolicy = t.s_2.a(t.h_2.c, startAlignment, composer, 0);
                    int compositeKeyHash = Long.hashCode(composer.T);
                    h1_2 localMap = composer.l();
                    d1.p_2 modifier2 = d1.a_2.c(modifier, composer);
                    d2.g_2.a.getClass();
                    d2.a0_2 constructor = d2.f_2.b;
                    composer.c0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.m0();
                    }
                    d2.e_2 setMeasurePolicy = d2.f_2.e;
                    n0.p_2.A(setMeasurePolicy, measurePolicy, composer);
                    d2.e_2 setLocalMap = d2.f_2.d;
                    n0.p_2.A(setLocalMap, localMap, composer);
                    Integer keyHash = compositeKeyHash;
                    d2.e_2 setKeyHash = d2.f_2.f;
                    n0.p_2.A(setKeyHash, keyHash, composer);
                    d2.d_2 applyKeyHash = d2.f_2.g;
                    n0.p_2.v(composer, applyKeyHash);
                    d2.e_2 setModifier = d2.f_2.c;
                    n0.p_2.A(setModifier, modifier2, composer);
                    v1_2.b("OCTAVA DEL GRAND PIANO", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                            SynthTextStyles.sectionTitleStyle, composer, 6, 0, 131070);
                    // size (3) is the gap under every section title in this case.
                    float size = 3;
                    t.b_2.d(z0_2.c(companion, size), composer);
                    v1_2.b("Semitonos hacia arriba \u00b7 +12 = altura natural", null, ColorPalette.hintColor,
                            h6.a_2.p(10), null, 0L, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
                    // size2 (6) is both the spacer above the chip row and the fourth argument to
                    // t.b_2.n for every chip.
                    float size2 = 6;
                    t.b_2.d(z0_2.c(companion, size2), composer);
                    t.w0_2 measurePolicy3 = t.v0_2.a(t.h_2.a, centerVertically, composer, 48);
                    int compositeKeyHash3 = Long.hashCode(composer.T);
                    h1_2 localMap3 = composer.l();
                    d1.p_2 modifier4 = d1.a_2.c(companion, composer);
                    composer.c0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.m0();
                    }
                    n0.p_2.A(setMeasurePolicy, measurePolicy3, composer);
                    n0.p_2.A(setLocalMap, localMap3, composer);
                    n0.p_2.A(setKeyHash, compositeKeyHash3, composer);
                    n0.p_2.v(composer, applyKeyHash);
                    n0.p_2.A(setModifier, modifier4, composer);
                    composer.a0(1676728370);
                    // One selectable chip per octave offset
                    int[] octaveOffsets = {0, 12, 24};
                    int index = 0;
                    StageViewModel stageViewModel;
                    n0.e_2 empty;
                    while (true) {
                        stageViewModel = this.viewModel;
                        empty = n0.j_2.a;
                        // The view model and n0.j_2.a are re-read on each pass. The values left
                        // from the last pass are what the code after the loop uses.
                        if (index >= 3) {
                            break;
                        }
                        int offset = octaveOffsets[index];
                        // A chip is highlighted only when the patch grandOctave equals its offset
                        // exactly. A grandOctave of 7, for example, leaves all three chips unselected.
                        boolean selected = stageViewModel.getActivePatch().grandOctave == offset;
                        // Every chip is built from the same 30 and cornerRadius 8, so all three
                        // share one shape and only the colours follow selected.
                        d1.p_2 background = z0_2.c(t.b_2.n(companion, 0.0F, 0.0F, size2, 0.0F, 11), 30);
                        float cornerRadius = 8;
                        d1.p_2 modifier5 = o.m_2.c(h1.g_2.b(background, w.e_2.a(cornerRadius)),
                                selected ? ColorPalette.selectedBackground : ColorPalette.cardBackground, k1.x_2.b);
                        // A selected chip uses accentColor for its border and label and
                        // selectedBackground for its fill. The others use borderColor, bodyColor
                        // and cardBackground.
                        d1.p_2 modifier6 = o.m_2.d(1, selected ? ColorPalette.accentColor : ColorPalette.borderColor,
                                modifier5, w.e_2.a(cornerRadius));
                        // The non-short-circuit | makes both h and d run on every pass, even when
                        // the view model already counts as changed. Each chip's callback is
                        // rebuilt when either the view model or its own offset differs.
                        boolean changed = composer.h(stageViewModel) | composer.d(offset);
                        Object onButtonClick = composer.P();
                        if (changed || onButtonClick == empty) {
                            // Each chip gets its own NoteSelectAction holding its offset, so
                            // clicking a chip passes that offset, not the loop index.
                            onButtonClick = new NoteSelectAction(offset, 1, stageViewModel);
                            composer.j0(onButtonClick);
                        }
                        d1.p_2 background2 = t.b_2.l(o.m_2.f(modifier6, false, null, (Function0) onButtonClick, 15), 12,
                                0.0F, 2);
                        b2.q0_2 measurePolicy2 = t.l_2.d(d1.b_2.h, false);
                        int compositeKeyHash2 = Long.hashCode(composer.T);
                        h1_2 localMap2 = composer.l();
                        d1.p_2 modifier3 = d1.a_2.c(background2, composer);
                        d2.g_2.a.getClass();
                        d2.a0_2 chipConstructor = d2.f_2.b;
                        composer.c0();
                        if (composer.S) {
                            composer.k(chipConstructor);
                        } else {
                            composer.m0();
                        }
                        n0.p_2.A(d2.f_2.e, measurePolicy2, composer);
                        n0.p_2.A(d2.f_2.d, localMap2, composer);
                        Integer keyHash2 = compositeKeyHash2;
                        n0.p_2.A(d2.f_2.f, keyHash2, composer);
                        n0.p_2.v(composer, d2.f_2.g);
                        n0.p_2.A(d2.f_2.c, modifier3, composer);
                        // Offset 0 shows "Original" at size 10. Offsets above zero use joinInt
                        // with a "+" prefix at size 12.
                        v1_2.b(offset > 0 ? StringJoins.joinInt("+", offset) : "Original", null,
                                selected ? ColorPalette.accentColor : ColorPalette.bodyColor,
                                offset == 0 ? h6.a_2.p(10) : h6.a_2.p(12), s2.k_2.h, 0L, 0L, 0, false, 0, 0, null,
                                composer, 1572864, 0, 262058);
                        // Pairs with the chip's c0 in the same pass, so each iteration adds
                        // exactly one c0 and one p(true).
                        composer.p(true);
                        // index only counts passes; the offset comes from octaveOffsets[index], so
                        // reordering the array reorders the chips.
                        index++;
                    }
                    // Two closings follow the loop: the first pairs with a0(1676728370), the
                    // second with the row's c0.
                    composer.p(false);
                    composer.p(true);
                    // size3 (12) is the spacer between consecutive sections of the settings
                    // column.
                    float size3 = 12;
                    t.b_2.d(z0_2.c(companion, size3), composer);
                    t.p_2 horizontalStart = t.h_2.a;
                    // horizontalStart and centerVertically are reused by every section row from
                    // here on. measurePolicy4 to measurePolicy13 alternate between a row policy
                    // from t.v0_2.a and a column policy from t.s_2.a.
                    t.w0_2 measurePolicy4 = t.v0_2.a(horizontalStart, centerVertically, composer, 48);
                    int compositeKeyHash4 = Long.hashCode(composer.T);
                    h1_2 localMap4 = composer.l();
                    d1.p_2 modifier8 = d1.a_2.c(companion, composer);
                    d2.g_2.a.getClass();
                    d2.a0_2 constructor2 = d2.f_2.b;
                    composer.c0();
                    if (composer.S) {
                        composer.k(constructor2);
                    } else {
                        composer.m0();
                    }
                    d2.e_2 setMeasurePolicy2 = d2.f_2.e;
                    n0.p_2.A(setMeasurePolicy2, measurePolicy4, composer);
                    d2.e_2 setLocalMap2 = d2.f_2.d;
                    n0.p_2.A(setLocalMap2, localMap4, composer);
                    Integer keyHash4 = compositeKeyHash4;
                    d2.e_2 setKeyHash2 = d2.f_2.f;
                    n0.p_2.A(setKeyHash2, keyHash4, composer);
                    d2.d_2 applyKeyHash2 = d2.f_2.g;
                    n0.p_2.v(composer, applyKeyHash2);
                    d2.e_2 setModifier2 = d2.f_2.c;
                    n0.p_2.A(setModifier2, modifier8, composer);
                    // Each section row pairs a column built on t.x0_2.a(1.0F) with a button after
                    // it. The same shape repeats for the MIDI, instrument, library, tour and
                    // update sections.
                    d1.p_2 weightModifier = t.x0_2.a(1.0F);
                    t.f_2 verticalTop = t.h_2.c;
                    t.u_2 measurePolicy5 = t.s_2.a(verticalTop, startAlignment, composer, 0);
                    int compositeKeyHash5 = Long.hashCode(composer.T);
                    h1_2 localMap5 = composer.l();
                    d1.p_2 modifier9 = d1.a_2.c(weightModifier, composer);
                    composer.c0();
                    if (composer.S) {
                        composer.k(constructor2);
                    } else {
                        composer.m0();
                    }
                    n0.p_2.A(setMeasurePolicy2, measurePolicy5, composer);
                    n0.p_2.A(setLocalMap2, localMap5, composer);
                    n0.p_2.A(setKeyHash2, compositeKeyHash5, composer);
                    n0.p_2.v(composer, applyKeyHash2);
                    n0.p_2.A(setModifier2, modifier9, composer);
                    v1_2.b("CONTROLADOR MIDI", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                            SynthTextStyles.sectionTitleStyle, composer, 6, 0, 131070);
                    t.b_2.d(z0_2.c(companion, size), composer);
                    e1_2 mappings = stageViewModel.controlMappings;
                    // This local holds the view model's updateInfo state, not its updateResult
                    // field, which is the download percentage read later in the status switch.
                    e1_2 updateResult = stageViewModel.updateInfo;
                    // An empty controlMappings list shows the "no control assigned" text. Otherwise
                    // the list size is shown, for example "3 control(es) asignado(s)". The list is
                    // read a second time for the count.
                    v1_2.b(((List) mappings.getValue()).isEmpty() ? "Ning\u00fan control asignado"
                            : ((List) stageViewModel.controlMappings.getValue()).size() + " control(es) asignado(s)", null,
                            ColorPalette.hintColor, h6.a_2.p(10), null, 0L, 0L, 0, false, 0, 0, null, composer, 24576,
                            0, 262122);
                    // Pairs with the title column's c0. The p(true) after Mapear then pairs with
                    // the row's c0.
                    composer.p(true);
                    boolean changed = composer.h(stageViewModel);
                    Object onButtonClick = composer.P();
                    if (changed || onButtonClick == empty) {
                        // Mapear is ViewModelTask code 16. The settings buttons use codes 16 to 22
                        // in the order their sections appear.
                        onButtonClick = new ViewModelTask(stageViewModel, 16);
                        composer.j0(onButtonClick);
                    }
                    AppScreens.simpleButton("Mapear", (Function0) onButtonClick, composer, 6);
                    composer.p(true);
                    t.b_2.d(z0_2.c(companion, size3), composer);
                    // The focus mode row sits between the MIDI and instrument sections, with a
                    // size3 spacer on each side.
                    AppScreens.focusModeRow(stageViewModel, composer, 8);
                    t.b_2.d(z0_2.c(companion, size3), composer);
                    t.w0_2 measurePolicy6 = t.v0_2.a(horizontalStart, centerVertically, composer, 48);
                    int compositeKeyHash6 = Long.hashCode(composer.T);
                    h1_2 localMap6 = composer.l();
                    d1.p_2 modifier10 = d1.a_2.c(companion, composer);
                    composer.c0();
                    if (composer.S) {
                        composer.k(constructor2);
                    } else {
                        composer.m0();
                    }
                    n0.p_2.A(setMeasurePolicy2, measurePolicy6, composer);
                    n0.p_2.A(setLocalMap2, localMap6, composer);
                    Integer keyHash6 = compositeKeyHash6;
                    n0.p_2.A(d2.f_2.c(), keyHash6, composer);
                    n0.p_2.v(composer, d2.f_2.a());
                    n0.p_2.A(d2.f_2.e(), modifier10, composer);
                    d1.p_2 weightModifier2 = t.x0_2.a(1.0F);
                    t.u_2 measurePolicy7 = t.s_2.a(verticalTop, startAlignment, composer, 0);
                    int compositeKeyHash7 = Long.hashCode(n0.p_2.p(composer));
                    n0.r_2 localMap7 = composer.z();
                    d1.p_2 modifier12 = d1.a_2.c(weightModifier2, composer);
                    d2.a0_2 constructor3 = d2.f_2.b();
                    composer.c0();
                    if (composer.D()) {
                        composer.k(constructor3);
                    } else {
                        composer.m0();
                    }
                    n0.p_2.A(d2.f_2.d(), measurePolicy7, composer);
                    n0.p_2.A(d2.f_2.f(), localMap7, composer);
                    Integer keyHash7 = compositeKeyHash7;
                    n0.p_2.A(d2.f_2.c(), keyHash7, composer);
                    n0.p_2.v(composer, d2.f_2.a());
                    n0.p_2.A(d2.f_2.e(), modifier12, composer);
                    v1_2.b("INSTRUMENTO", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                            SynthTextStyles.getSectionTitleStyle(), composer, 6, 0, 131070);
                    t.b_2.d(z0_2.c(companion, size), composer);
                    // Find the catalog entry of the current instrument
                    Iterator it = stageViewModel.getCatalogItems().iterator();
                    Object candidate;
                    // Each pass takes the next item and stops at the first whose entry id equals
                    // getActiveInstrument(). Running off the end sets candidate to null, so an
                    // empty catalog gives null at once.
                    do {
                        if (!it.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = it.next();
                    } while (!Intrinsics.areEqual(((CatalogItem) candidate).entry.id, stageViewModel.getActiveInstrument()));
                    CatalogItem catalogItem = (CatalogItem) candidate;
                    CatalogEntry catalogEntry;
                    String instrumentTitle;
                    // Falls back to "Grand Piano" in three cases: no matching item, an item with a
                    // null entry, or an entry with a null title.
                    if (catalogItem == null || (catalogEntry = catalogItem.entry) == null
                            || (instrumentTitle = catalogEntry.title) == null) {
                        instrumentTitle = "Grand Piano";
                    }
                    v1_2.b(instrumentTitle, null, ColorPalette.getMutedTextColor(), h6.a_2.p(11), null, 0L, 0L, 0, false, 0, 0,
                            null, composer, 24576, 0, 262122);
                    // From the instrument section on, r() stands where p(true) stood in the
                    // earlier sections: one after the title column and one after the button.
                    composer.r();
                    boolean changed2 = composer.h(stageViewModel);
                    Object onOpenLibrary = composer.P();
                    if (changed2 || onOpenLibrary == empty) {
                        onOpenLibrary = new ViewModelTask(stageViewModel, 17);
                        composer.j0(onOpenLibrary);
                    }
                    AppScreens.simpleButton("Biblioteca", (Function0) onOpenLibrary, composer, 6);
                    composer.r();
                    t.b_2.d(z0_2.c(companion, size3), composer);
                    t.w0_2 measurePolicy8 = t.v0_2.a(horizontalStart, centerVertically, composer, 48);
                    int compositeKeyHash8 = Long.hashCode(n0.p_2.p(composer));
                    n0.r_2 localMap8 = composer.z();
                    d1.p_2 modifier13 = d1.a_2.c(companion, composer);
                    d2.a0_2 constructor4 = d2.f_2.b();
                    composer.c0();
                    if (composer.D()) {
                        composer.k(constructor4);
                    } else {
                        composer.m0();
                    }
                    n0.p_2.A(d2.f_2.d(), measurePolicy8, composer);
                    n0.p_2.A(d2.f_2.f(), localMap8, composer);
                    Integer keyHash8 = compositeKeyHash8;
                    n0.p_2.A(d2.f_2.c(), keyHash8, composer);
                    n0.p_2.v(composer, d2.f_2.a());
                    n0.p_2.A(d2.f_2.e(), modifier13, composer);
                    d1.p_2 weightModifier3 = t.x0_2.a(1.0F);
                    t.u_2 measurePolicy9 = t.s_2.a(verticalTop, startAlignment, composer, 0);
                    int compositeKeyHash9 = Long.hashCode(n0.p_2.p(composer));
                    n0.r_2 localMap9 = composer.z();
                    d1.p_2 modifier15 = d1.a_2.c(weightModifier3, composer);
                    d2.a0_2 constructor5 = d2.f_2.b();
                    composer.c0();
                    if (composer.D()) {
                        composer.k(constructor5);
                    } else {
                        composer.m0();
                    }
                    n0.p_2.A(d2.f_2.d(), measurePolicy9, composer);
                    n0.p_2.A(d2.f_2.f(), localMap9, composer);
                    Integer keyHash9 = compositeKeyHash9;
                    n0.p_2.A(d2.f_2.c(), keyHash9, composer);
                    n0.p_2.v(composer, d2.f_2.a());
                    n0.p_2.A(d2.f_2.e(), modifier15, composer);
                    v1_2.b("BIBLIOTECA DE MUESTRAS", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                            SynthTextStyles.getSectionTitleStyle(), composer, 6, 0, 131070);
                    t.b_2.d(z0_2.c(companion, size), composer);
                    // Summary text has the form "<status> · <copied> de <total>", for example
                    // "PARCIAL · 12 de 40" when label gives that name.
                    v1_2.b(stageViewModel.getLibraryStatusInfo().status.label() + " \u00b7 "
                            + stageViewModel.getLibraryStatusInfo().imported + " de "
                            + stageViewModel.getLibraryStatusInfo().expected, null, ColorPalette.getMutedTextColor(),
                            h6.a_2.p(11), null, 0L, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                    composer.r();
                    boolean changed3 = composer.h(stageViewModel);
                    Object rememberedValue = composer.P();
                    if (changed3 || rememberedValue == empty) {
                        // Gestionar is ViewModelTask code 18. The line above it shows label(),
                        // imported and expected, the same three values the library panel's header
                        // shows.
                        rememberedValue = new ViewModelTask(stageViewModel, 18);
                        composer.j0(rememberedValue);
                    }
                    AppScreens.simpleButton("Gestionar", (Function0) rememberedValue, composer, 6);
                    composer.r();
                    t.b_2.d(z0_2.c(companion, size3), composer);
                    t.w0_2 measurePolicy10 = t.v0_2.a(horizontalStart, centerVertically, composer, 48);
                    int compositeKeyHash10 = Long.hashCode(n0.p_2.p(composer));
                    n0.r_2 localMap10 = composer.z();
                    d1.p_2 modifier16 = d1.a_2.c(companion, composer);
                    d2.a0_2 constructor6 = d2.f_2.b();
                    composer.c0();
                    if (composer.D()) {
                        composer.k(constructor6);
                    } else {
                        composer.m0();
                    }
                    n0.p_2.A(d2.f_2.d(), measurePolicy10, composer);
                    n0.p_2.A(d2.f_2.f(), localMap10, composer);
                    Integer keyHash10 = compositeKeyHash10;
                    n0.p_2.A(d2.f_2.c(), keyHash10, composer);
                    n0.p_2.v(composer, d2.f_2.a());
                    n0.p_2.A(d2.f_2.e(), modifier16, composer);
                    d1.p_2 weightModifier4 = t.x0_2.a(1.0F);
                    t.u_2 measurePolicy11 = t.s_2.a(verticalTop, startAlignment, composer, 0);
                    int compositeKeyHash11 = Long.hashCode(n0.p_2.p(composer));
                    n0.r_2 localMap11 = composer.z();
                    d1.p_2 modifier18 = d1.a_2.c(weightModifier4, composer);
                    d2.a0_2 constructor7 = d2.f_2.b();
                    composer.c0();
                    if (composer.D()) {
                        composer.k(constructor7);
                    } else {
                        composer.m0();
                    }
                    n0.p_2.A(d2.f_2.d(), measurePolicy11, composer);
                    n0.p_2.A(d2.f_2.f(), localMap11, composer);
                    Integer keyHash11 = compositeKeyHash11;
                    n0.p_2.A(d2.f_2.c(), keyHash11, composer);
                    n0.p_2.v(composer, d2.f_2.a());
                    n0.p_2.A(d2.f_2.e(), modifier18, composer);
                    v1_2.b("RECORRIDO DE BIENVENIDA", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                            SynthTextStyles.getSectionTitleStyle(), composer, 6, 0, 131070);
                    t.b_2.d(z0_2.c(companion, size), composer);
                    v1_2.b("Vuelve a ver los 10 pasos del tour cuando quieras.", null,
                            ColorPalette.getMutedTextColor(), h6.a_2.p(10), null, 0L, 0L, 0, false, 0, 0, null,
                            composer, 24582, 0, 262122);
                    composer.r();
                    boolean changed4 = composer.h(stageViewModel);
                    Object rememberedValue2 = composer.P();
                    if (changed4 || rememberedValue2 == empty) {
                        // Ver recorrido uses ViewModelTask code 19, while case 10's Ver tutorial
                        // uses ScreenCallback code 19: the same number in two different classes.
                        rememberedValue2 = new ViewModelTask(stageViewModel, 19);
                        composer.j0(rememberedValue2);
                    }
                    AppScreens.simpleButton("Ver recorrido", (Function0) rememberedValue2, composer, 6);
                    composer.r();
                    t.b_2.d(z0_2.c(companion, size3), composer);
                    t.w0_2 measurePolicy12 = t.v0_2.a(horizontalStart, centerVertically, composer, 48);
                    int compositeKeyHash12 = Long.hashCode(n0.p_2.p(composer));
                    n0.r_2 localMap12 = composer.z();
                    d1.p_2 modifier19 = d1.a_2.c(companion, composer);
                    d2.a0_2 constructor8 = d2.f_2.b();
                    composer.c0();
                    if (composer.D()) {
                        composer.k(constructor8);
                    } else {
                        composer.m0();
                    }
                    n0.p_2.A(d2.f_2.d(), measurePolicy12, composer);
                    n0.p_2.A(d2.f_2.f(), localMap12, composer);
                    Integer keyHash12 = compositeKeyHash12;
                    n0.p_2.A(d2.f_2.c(), keyHash12, composer);
                    n0.p_2.v(composer, d2.f_2.a());
                    n0.p_2.A(d2.f_2.e(), modifier19, composer);
                    d1.p_2 weightModifier5 = t.x0_2.a(1.0F);
                    t.u_2 measurePolicy13 = t.s_2.a(verticalTop, startAlignment, composer, 0);
                    int compositeKeyHash13 = Long.hashCode(n0.p_2.p(composer));
                    n0.r_2 localMap13 = composer.z();
                    d1.p_2 modifier21 = d1.a_2.c(weightModifier5, composer);
                    d2.a0_2 constructor9 = d2.f_2.b();
                    composer.c0();
                    if (composer.D()) {
                        composer.k(constructor9);
                    } else {
                        composer.m0();
                    }
                    n0.p_2.A(d2.f_2.d(), measurePolicy13, composer);
                    n0.p_2.A(d2.f_2.f(), localMap13, composer);
                    Integer keyHash13 = compositeKeyHash13;
                    n0.p_2.A(d2.f_2.c(), keyHash13, composer);
                    n0.p_2.v(composer, d2.f_2.a());
                    n0.p_2.A(d2.f_2.e(), modifier21, composer);
                    v1_2.b("ACTUALIZACI\u00d3N DE LA APP", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                            SynthTextStyles.getSectionTitleStyle(), composer, 6, 0, 131070);
                    t.b_2.d(z0_2.c(companion, size), composer);
                    // For "" or "   " the fixed prompt is shown. Any text with a visible character
                    // is shown as it is.
                    String updateStatusMessage = (String) stageViewModel.updateStatus.getValue();
                    // When q0 holds for the update message, a fixed prompt replaces it, so the
                    // line is never left showing the raw message in that case.
                    v1_2.b(StringsKt.isBlank(updateStatusMessage) ? "Comprueba si hay una versi\u00f3n nueva publicada." : updateStatusMessage,
                            null, ColorPalette.getMutedTextColor(), h6.a_2.p(10), null, 0L, 0L, 0, false, 0, 0, null,
                            composer, 24576, 0, 262122);
                    composer.r();
                    boolean changed5 = composer.h(stageViewModel);
                    Object rememberedValue3 = composer.P();
                    if (changed5 || rememberedValue3 == empty) {
                        rememberedValue3 = new ViewModelTask(stageViewModel, 20);
                        composer.j0(rememberedValue3);
                    }
                    AppScreens.simpleButton("Buscar", (Function0) rememberedValue3, composer, 6);
                    composer.r();
                    UpdateState updateState = (UpdateState) updateResult.getValue();
                    // The update details are drawn only when a result exists, is marked available
                    // and carries info. Both failing branches emit the same a0 key, -352324119.
                    if (updateState != null && updateState.available) {
                        UpdateState updateState2 = (UpdateState) updateResult.getValue();
                        if ((updateState2 != null ? updateState2.info : null) != null) {
                            composer.a0(-354625714);
                            Object[] args = new Object[1];
                            // updateResult is read a third time here. Intrinsics.checkNotNull is applied to that
                            // value before its info is dereferenced.
                            UpdateState updateState3 = (UpdateState) updateResult.getValue();
                            Intrinsics.checkNotNull(updateState3);
                            UpdateInfo updateInfo = updateState3.info;
                            t.b_2.d(z0_2.c(companion, size2), composer);
                            v1_2.b("Instalada " + stageViewModel.getAppVersionName() + " \u00b7 Disponible "
                                    + updateInfo.version, null, ColorPalette.getDetailTextColor(), h6.a_2.p(10), null,
                                    0L, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                            Locale locale = Locale.US;
                            // sizeBytes is divided by 1,000,000 and printed with one decimal. For
                            // example, 12,345,678 bytes gives "12.3 MB". Locale.US keeps the
                            // decimal point a dot on any device locale.
                            args[0] = updateInfo.sizeBytes / 1E06;
                            v1_2.b(String.format(locale,
                                    "%.1f MB \u00b7 Android pedir\u00e1 confirmaci\u00f3n para instalar",
                                    Arrays.copyOf(args, 1)), null, ColorPalette.getMutedTextColor(), h6.a_2.p(9), null,
                                    0L, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                            composer.a0(-842707519);
                            // Each item from f0(3, release notes) is drawn on its own line with a
                            // bullet prefix.
                            Iterator iterator = CollectionsKt.take(updateInfo.getReleaseNotes(), 3).iterator();
                            // take keeps at most the first three notes, so five notes give three
                            // lines and an empty list gives none. Each line joins "• " with the
                            // note.
                            while (iterator.hasNext()) {
                                v1_2.b(StringJoins.join("\u2022 ", (String) iterator.next()), null,
                                        ColorPalette.getDetailTextColor(), h6.a_2.p(10), null, 0L, h6.a_2.p(14), 0,
                                        false, 0, 0, null, composer, 24576, 48, 260074);
                            }
                            composer.s();
                            t.b_2.d(z0_2.c(companion, 4), composer);
                            // status comes from updateState, the UpdateStatus. Both switches below
                            // branch on its ordinal.
                            UpdateStatus status = (UpdateStatus) stageViewModel.updateState.getValue();
                            t.w0_2 measurePolicy14 = t.v0_2.a(t.h_2.a, centerVertically, composer, 48);
                            int compositeKeyHash14 = Long.hashCode(n0.p_2.p(composer));
                            n0.r_2 localMap14 = composer.z();
                            d1.p_2 modifier22 = d1.a_2.c(companion, composer);
                            d2.g_2.a.getClass();
                            d2.a0_2 constructor10 = d2.f_2.b();
                            composer.c0();
                            if (composer.D()) {
                                composer.k(constructor10);
                            } else {
                                composer.m0();
                            }
                            n0.p_2.A(d2.f_2.d(), measurePolicy14, composer);
                            n0.p_2.A(d2.f_2.f(), localMap14, composer);
                            Integer keyHash14 = compositeKeyHash14;
                            n0.p_2.A(d2.f_2.c(), keyHash14, composer);
                            n0.p_2.v(composer, d2.f_2.a());
                            n0.p_2.A(d2.f_2.e(), modifier22, composer);
                            String updateStatusText;
                            // Status text by UpdateStatus ordinal: 3 downloading, 4 verifying, 5
                            // preparing, 6 waiting for Android, 7 installed, 8 cancelled, 9
                            // failed. Ordinals 0 to 2 and any other value show "Lista para
                            // descargar".
                            switch (status.ordinal()) {
                                case 3: {
                                    // A null download progress is shown as 0 %, so the text is
                                    // never built from a null.
                                    Integer progress = (Integer) stageViewModel.updateResult.getValue();
                                    // Ordinal 3 reads the percentage from the view model's
                                    // updateResult field, not from the local of the same name
                                    // declared earlier.
                                    updateStatusText = StringJoins.joinIntWithSuffix("Descargando\u2026 ",
                                            progress != null ? progress.intValue() : 0, " %");
                                    break;
                                }
                                case 4:
                                    updateStatusText = "Verificando descarga\u2026";
                                    break;
                                case 5:
                                    updateStatusText = "Preparando instalaci\u00f3n\u2026";
                                    break;
                                case 6:
                                    updateStatusText = "Confirma la instalaci\u00f3n en Android";
                                    break;
                                case 7:
                                    updateStatusText = "Instalada";
                                    break;
                                case 8:
                                    updateStatusText = "Cancelada \u00b7 puedes reintentar";
                                    break;
                                case 9:
                                    updateStatusText = "Fallida \u00b7 puedes reintentar";
                                    break;
                                default:
                                    updateStatusText = "Lista para descargar";
                                    break;
                            }
                            // The status text takes the weighted slot through t.k0_2, and the
                            // action chosen by the next switch follows it in the same row.
                            long updateStatusColor = ColorPalette.statusTextColor;
                            long textSize = h6.a_2.p(10);
                            if (!(1.0F > 0.0)) {
                                u.a_2.a("invalid weight; must be greater than zero");
                            }
                            // The status text takes weight 1 in the row, pushing the action on its
                            // right to the row's end.
                            v1_2.b(updateStatusText, new t.k0_2(1.0F, true), updateStatusColor, textSize, null, 0L, 0L, 0, false,
                                    0, 0, null, composer, 24576, 0, 262120);
                            // Action next to the status: cancel while downloading, retry or start otherwise
                            switch (status.ordinal()) {
                                // Ordinals 3 and 4 get Cancelar with code 21, 6 shows plain text,
                                // and 2, 8 and 9 offer Descargar e instalar with code 22. All
                                // others, including 0, 1, 5 and 7, emit only an empty a0 group.
                                case 3:
                                case 4: {
                                    // Every branch of this switch opens its own a0 key and pairs
                                    // it with s(), the default included, so every ordinal produces
                                    // exactly one group.
                                    composer.a0(-1171854104);
                                    boolean changed6 = composer.h(stageViewModel);
                                    Object rememberedValue4 = composer.P();
                                    if (changed6 || rememberedValue4 == empty) {
                                        rememberedValue4 = new ViewModelTask(stageViewModel, 21);
                                        composer.j0(rememberedValue4);
                                    }
                                    AppScreens.simpleButton("Cancelar", (Function0) rememberedValue4, composer, 6);
                                    composer.s();
                                    break;
                                }
                                case 6:
                                    composer.a0(-1171842952);
                                    v1_2.b("En Android", null, ColorPalette.getMutedTextColor(), h6.a_2.p(9), null, 0L,
                                            0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
                                    composer.s();
                                    break;
                                case 2:
                                case 8:
                                case 9: {
                                    composer.a0(-1171848354);
                                    boolean changed7 = composer.h(stageViewModel);
                                    Object rememberedValue5 = composer.P();
                                    if (changed7 || rememberedValue5 == empty) {
                                        // Code 22 serves both the first download at ordinal 2 and
                                        // the retries at ordinals 8 and 9.
                                        rememberedValue5 = new ViewModelTask(stageViewModel, 22);
                                        composer.j0(rememberedValue5);
                                    }
                                    AppScreens.textButton("Descargar e instalar", false, (Function0) rememberedValue5,
                                            composer, 6, 2);
                                    composer.s();
                                    break;
                                }
                                default:
                                    composer.a0(-1171839908);
                                    composer.s();
                                    break;
                            }
                            // Closes the row opened for the status, then the a0(-354625714) group
                            // opened above.
                            composer.r();
                            composer.s();
                        } else {
                            composer.a0(-352324119);
                            composer.s();
                        }
                    } else {
                        composer.a0(-352324119);
                        composer.s();
                    }
                    t.b_2.d(z0_2.c(companion, 10), composer);
                    // Footer version line, always drawn whether or not an update was found.
                    v1_2.b("OBY STAGE ".concat(stageViewModel.getAppVersionName()), null,
                            ColorPalette.getMutedTextColor(), h6.a_2.p(11), null, 0L, 0L, 0, false, 0, 0, null,
                            composer, 24576, 0, 262122);
                    // Pairs with the settings column's c0 near the top of case 11.
                    composer.r();
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                n0.e0_2 composer = (n0.e0_2) composerArg;
                changedArg.getClass();
                int updatedFlags = n0.p_2.B(9);
                AppScreens.settingsDialog(this.viewModel, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 13: {
                n0.e0_2 composer = (n0.e0_2) composerArg;
                int changedFlags = (Integer) changedArg;
                if (composer.S(changedFlags & 1, (changedFlags & 3) != 2)) {
                    StageViewModel stageViewModel = this.viewModel;
                    boolean changed = composer.h(stageViewModel);
                    Object onButtonClick = composer.P();
                    if (changed || onButtonClick == n0.j_2.a) {
                        onButtonClick = new ViewModelTask(stageViewModel, 15);
                        composer.j0(onButtonClick);
                    }
                    AppScreens.simpleButton("Cancelar", (Function0) onButtonClick, composer, 6);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            // Cases 14 to 26, except 15 and 19, draw through the private helpers above. Each
            // helper is reached only from its own case.
            case 14:
                return drawCancelButton(composerArg, changedArg);
            case 15: {
                n0.e0_2 composer = (n0.e0_2) composerArg;
                changedArg.getClass();
                int updatedFlags = n0.p_2.B(9);
                AppScreens.savePresetDialog(this.viewModel, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 16:
                return drawCancelDialogButton(composerArg, changedArg);
            case 17:
                return drawCloseButton(composerArg, changedArg);
            case 18:
                // The library panel reads getLibraryStatusInfo, importProgressText, importProgress
                // and isDebuggable anew on every executed pass.
                return drawLibraryPanel(composerArg, changedArg);
            case 19: {
                n0.e0_2 composer = (n0.e0_2) composerArg;
                changedArg.getClass();
                int updatedFlags = n0.p_2.B(9);
                AppScreens.stageScreen(this.viewModel, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 20:
                return drawReassignButton(composerArg, changedArg);
            case 21:
                return drawCancelRowButton(composerArg, changedArg);
            case 22:
                // Cases 22 to 24 reach the three MidiMappingScreensKt sections through
                // renderSectionA, B and C, in that order.
                return renderSectionA(composerArg, changedArg);
            case 23:
                return renderSectionB(composerArg, changedArg);
            case 24:
                return renderSectionC(composerArg, changedArg);
            case 25:
                return drawClearAllButton(composerArg, changedArg);
            case 26:
                return drawCancelLinkButton(composerArg, changedArg);
            default: {
                n0.e0_2 composer = (n0.e0_2) composerArg;
                changedArg.getClass();
                int updatedFlags = n0.p_2.B(9);
                MidiMappingScreensKt.showClearAllDialog(this.viewModel, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
