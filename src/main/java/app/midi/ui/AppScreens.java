/*
 * Builds the stage screen of a Jetpack Compose app around one StageViewModel: stageScreen lays out
 * statusRow, tabRow, panels and a notice, then dialogHost, which picks one dialog by the runtime
 * type of viewModel.activeDialog and draws it through alertDialog. Each builder ORs its changed
 * argument with two-bit pairs from composer.h, f or g, and runs its body only when composer.S(...)
 * returns true, else calls composer.V. Callbacks from composer.P() are rebuilt and passed to
 * composer.j0 only when an input's bits mark a change or the value is n0.j_2.a. A non-null n1_2
 * from composer.t() then gets an object holding the method's arguments in its d field.
 */
package app.midi.ui;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransitionImpl;
import androidx.compose.animation.Fade;
import androidx.compose.animation.TransitionData;
import androidx.compose.material3.OutlinedTextFieldKt;
import app.engine.ConfirmDeletePreset;
import app.engine.ConfirmReplace;
import app.engine.ConfirmUpdatePreset;
import app.engine.DialogState;
import app.engine.MidiConflict;
import app.engine.MidiControls;
import app.engine.MidiLearning;
import app.engine.MidiMap;
import app.engine.PresetsState;
import app.engine.RenamePreset;
import app.engine.SampleLibraryState;
import app.engine.SavePresetState;
import app.engine.SettingsState;
import app.engine.StageViewModel;
import app.engine.ViewActionHandler;
import app.engine.ViewModelTask;
import app.actionmode.BackupScreenContent;
import app.tour.TourProgress;

import app.pack.util.p1_2;

import java.util.Arrays;
import java.util.Locale;

import k0.g1_2;
import k0.q1_2;
import k0.v1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import presets.model.Preset;

import n0.e1_2;
import n0.h1_2;
import n0.h2_2;
import n0.n1_2;

import presets.PresetStore;

import t.z0_2;

/**
 * Declared abstract and holding only static members; nothing here creates an instance, and the
 * builders reach one another by plain static calls.
 */
public abstract class AppScreens {
    /**
     * section passes this value as both the clip shape and the border shape of every panel, so
     * editing it changes the outline of all tabRow panels at once.
     */
    public static final w.d_2 spacing = w.e_2.a(10);

    /**
     * Only values above zero get an explicit plus; negatives keep the minus from String.format and
     * zero gets no sign, so 3f gives "+3.0 dB", -6f gives "-6.0 dB" and 0f gives "0.0 dB". One
     * decimal is kept, and the default locale picks the decimal separator, so a Spanish locale
     * shows "+3,0 dB".
     */
    public static final String formatDb(float db) {
        return (db > 0.0F ? "+" : "")
                + String.format(Locale.getDefault(), "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(db)}, 1)) + " dB";
    }

    /**
     * The fraction is scaled by 100 before roundToInt, so 0.25 reaches it as 25.0. A space always
     * separates the number from the percent sign.
     */
    public static final String formatPercent(float fraction) {
        // roundToInt rounds ties upward, so 0.125 becomes 12.5 and then "13 %", and 1.0 gives "100
        // %". Nothing is clamped: 1.5 gives "150 %", a value beyond the Int range saturates, and a
        // NaN fraction makes roundToInt throw IllegalArgumentException.
        return MathKt.roundToInt(fraction * 100.0F) + " %";
    }

    /**
     * Confirms deleting one preset: the title is the fixed "Borrar preset", the body is a
     * ViewModelTitle built from presetName, the confirm slot is PresetConfirmButton for viewModel
     * and presetId with tag 2, the dismiss button is ScreenLambda 13, and closing runs
     * ScreenCallback 12. Only presetId reaches the confirm action; presetName is only shown.
     */
    public static final void deletePresetDialog(StageViewModel viewModel, String presetId, String presetName,
            n0.e0_2 composer, int changed) {
        composer.b0(538569003);
        // Each argument adds a two-bit pair to the caller's bits: viewModel gives 4 or 2 from
        // composer.h, presetId 32 or 16 and presetName 256 or 128 from composer.f. The later tests
        // read these exact positions, so an added argument needs its own pair.
        int dirty = (composer.h(viewModel) ? 4 : 2) | changed | (composer.f(presetId) ? 32 : 16)
                | (composer.f(presetName) ? 256 : 128);
        int notChanged = 0;
        // 0x93 is 147 and 146 is 0x92, so the test fails only when all three pairs hold their low
        // values 2, 16 and 128 and bit 1 is clear. Worked example: dialogHost passes 8 with a
        // viewModel pair of 2; with both strings reporting false the total is 2|8|16|128 = 154,
        // and 154 & 0x93 = 146, so composer.S gets false as its second argument.
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            // The dismiss callback is rebuilt when the viewModel pair reads exactly 4 or
            // composer.h(viewModel) reports true; notChanged only supplies the 0 of the other
            // case. presetId and presetName are not tested because ScreenCallback receives only
            // the view model.
            int invalid = (dirty & 0xe) == 4 || composer.h(viewModel) ? 1 : notChanged;
            Object onDismiss = composer.P();
            // A stored value equal to n0.j_2.a is the only other reason to build a new
            // ScreenCallback; otherwise the object returned by composer.P() is reused as is.
            if (invalid != 0 || onDismiss == n0.j_2.a) {
                onDismiss = new ScreenCallback(viewModel, 12);
                composer.j0(onDismiss);
            }
            // Arguments follow alertDialog's order: title, dismiss callback, confirm slot,
            // dismiss-button slot, then body. The PresetConfirmButton, ScreenLambda and
            // ViewModelTitle objects are constructed on every pass through this branch, unlike the
            // dismiss callback, and each is passed to x0.j_2.d with its own constant.
            alertDialog("Borrar preset", (Function0) onDismiss,
                    x0.j_2.d(-1839132831, new PresetConfirmButton(viewModel, presetId, 2), composer),
                    x0.j_2.d(-237966784, new ScreenLambda(viewModel, 13), composer),
                    x0.j_2.d(1363199263, new ViewModelTitle(presetName, 2, (byte) 0), composer),
                    composer, 28038, 0);
        } else {
            composer.V();
        }
        // Whether the body ran or was skipped, a non-null n1_2 from composer.t() gets a
        // DialogUpdate holding the same three arguments and the caller's original changed value,
        // not dirty. The trailing tag differs per dialog: updatePresetDialog 0,
        // replacePresetDialog 1, deletePresetDialog 2 and renamePresetDialog 3.
        n1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new DialogUpdate(viewModel, presetId, presetName, changed, 2);
        }
    }

    /**
     * Asks whether to overwrite an existing preset. The title is built by b.b_2.m from "Ya existe
     * «", presetName and "»", the confirm slot is PresetConfirmButton tag 1 for presetId, the
     * dismiss button is ScreenLambda 8, and the body is the shared
     * LibraryScreens.replaceDialogBody, so presetName appears only in the title. Closing runs
     * ScreenCallback 9.
     */
    public static final void replacePresetDialog(StageViewModel viewModel, String presetId, String presetName,
            n0.e0_2 composer, int changed) {
        composer.b0(1040060966);
        int dirty = changed | (composer.h(viewModel) ? 4 : 2) | (composer.f(presetId) ? 32 : 16)
                | (composer.f(presetName) ? 256 : 128);
        int notChanged = 0;
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            // The title is computed inside the composer.S branch, so it is rebuilt from presetName
            // on every pass that runs the body.
            String title = b.b_2.m("Ya existe \u00ab", presetName, "\u00bb");
            int invalid = (dirty & 0xe) == 4 || composer.h(viewModel) ? 1 : notChanged;
            Object onDismiss = composer.P();
            if (invalid != 0 || onDismiss == n0.j_2.a) {
                onDismiss = new ScreenCallback(viewModel, 9);
                composer.j0(onDismiss);
            }
            alertDialog(title, (Function0) onDismiss,
                    x0.j_2.d(345748144, new PresetConfirmButton(viewModel, presetId, 1), composer),
                    x0.j_2.d(-1557711951, new ScreenLambda(viewModel, 8), composer), LibraryScreens.replaceDialogBody,
                    composer, 28032, 0);
        } else {
            composer.V();
        }
        n1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new DialogUpdate(viewModel, presetId, presetName, changed, 1);
        }
    }

    /**
     * Same layout as replacePresetDialog with the title built from "Actualizar «", presetName and
     * "»", PresetConfirmButton tag 0, dismiss button ScreenLambda 7 and close action
     * ScreenCallback 8. Unlike replacePresetDialog, the body repeats presetName through
     * ViewModelTitle tag 1.
     */
    public static final void updatePresetDialog(StageViewModel viewModel, String presetId, String presetName,
            n0.e0_2 composer, int changed) {
        composer.b0(1175159885);
        int dirty = changed | (composer.h(viewModel) ? 4 : 2) | (composer.f(presetId) ? 32 : 16)
                | (composer.f(presetName) ? 256 : 128);
        int notChanged = 0;
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            String title = b.b_2.m("Actualizar \u00ab", presetName, "\u00bb");
            int invalid = (dirty & 0xe) == 4 || composer.h(viewModel) ? 1 : notChanged;
            Object onDismiss = composer.P();
            if (invalid != 0 || onDismiss == n0.j_2.a) {
                onDismiss = new ScreenCallback(viewModel, 8);
                composer.j0(onDismiss);
            }
            alertDialog(title, (Function0) onDismiss,
                    x0.j_2.d(-1202541949, new PresetConfirmButton(viewModel, presetId, 0), composer),
                    x0.j_2.d(398624098, new ScreenLambda(viewModel, 7), composer),
                    x0.j_2.d(1999790145, new ViewModelTitle(presetName, 1, (byte) 0), composer), composer,
                    28032, 0);
        } else {
            composer.V();
        }
        n1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new DialogUpdate(viewModel, presetId, presetName, changed, 0);
        }
    }

    /**
     * Draws one button whose click runs onClick and whose label is TourButtonContent tag 0 with
     * text. Only onClick is checked, through composer.h into the 32/16 pair; text is never
     * checked, so its pair comes only from the caller's changed bits, and the skip test (dirty &
     * 0x13) != 18 reads it from there.
     */
    public static final void dialogButton(String text, Function0 onClick, n0.e0_2 composer, int changed) {
        composer.b0(-1813475901);
        int dirty = (composer.h(onClick) ? 32 : 16) | changed;
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            t.r0_2 contentPadding = k0.o_2.a;
            long contentColor = ColorPalette.colorButtonText;
            long clear = k1.r_2.g;
            // The colors object gets contentColor in its second slot and the value named clear in
            // the other three; ColorPalette.colorButton goes into the modifier chain instead,
            // together with the 36 and 9 sizes.
            k0.n_2 colors = k0.o_2.a((k0.v_2) composer.j(k0.w_2.a)).a(clear, contentColor, clear, clear);
            // dirty >> 3 & 0xe moves the onClick pair down three bits, 32 becoming 4 and 16
            // becoming 2, so g1_2.c reads onClick's state in its first pair; the 0x30000000 part
            // is fixed.
            g1_2.c(onClick, o.m_2.c(h1.g_2.b(z0_2.c(d1.m_2.a, 36), w.e_2.a(9)), ColorPalette.colorButton, k1.x_2.b),
                    false, null, colors, null,
                    x0.j_2.d(-1780324314, new TourButtonContent(text, 0), composer), composer,
                    dirty >> 3 & 0xe | 0x30000000, 492);
        } else {
            composer.V();
        }
        n1_2 scope = composer.t();
        if (scope != null) {
            // TextUpdate keeps text, onClick and the caller's changed; dialogButton uses tag 0 and
            // arrowButton tag 1.
            scope.d = new TextUpdate(text, onClick, changed, 0);
        }
    }

    /** Shows the dialog that matches the view model's current dialog state. */
    public static final void dialogHost(StageViewModel viewModel, Function0 onPickSamples, n0.e0_2 composer, int changed) {
        composer.b0(730074631);
        // Two pairs are tracked, viewModel as 4 or 2 and onPickSamples as 32 or 16, both through
        // composer.h; the skip test compares dirty & 0x13 with 18, the value when both are low and
        // bit 1 is clear.
        int dirty = (composer.h(viewModel) ? 4 : 2) | changed | (composer.h(onPickSamples) ? 32 : 16);
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            // The chain is checked top to bottom and at most one dialog is emitted per pass. A
            // null value, and any other DialogState such as MidiMap or MidiLearning, which
            // stageScreen turns into panels instead, falls to the final branch and draws nothing.
            DialogState dialog = (DialogState) viewModel.activeDialog.getValue();
            if (dialog instanceof SavePresetState) {
                // Each branch, the empty one included, is bracketed by composer.a0 with its own
                // constant and a matching composer.p(false); a new dialog type keeps that pairing
                // with a fresh constant.
                composer.a0(1522055322);
                // Children get dirty & 0xe | 8: only the viewModel pair is forwarded, plus bit 8.
                // With composer.h(viewModel) true that is 4 | 8 = 12, and with it false 2 | 8 =
                // 10.
                savePresetDialog(viewModel, composer, dirty & 0xe | 8);
                composer.p(false);
            } else if (dialog instanceof ConfirmReplace) {
                composer.a0(1522057580);
                ConfirmReplace replace = (ConfirmReplace) dialog;
                // The dialog's id and name are read from the ConfirmReplace instance on each pass
                // and passed straight through; the rename, delete and update branches below read
                // their own instances the same way.
                replacePresetDialog(viewModel, replace.id, replace.name, composer, dirty & 0xe | 8);
                composer.p(false);
            } else if (dialog instanceof PresetsState) {
                composer.a0(1522060349);
                presetsDialog(viewModel, composer, dirty & 0xe | 8);
                composer.p(false);
            } else if (dialog instanceof RenamePreset) {
                composer.a0(1522062634);
                RenamePreset rename = (RenamePreset) dialog;
                renamePresetDialog(viewModel, rename.id, rename.name, composer, dirty & 0xe | 8);
                composer.p(false);
            } else if (dialog instanceof ConfirmDeletePreset) {
                composer.a0(1522065547);
                ConfirmDeletePreset delete = (ConfirmDeletePreset) dialog;
                deletePresetDialog(viewModel, delete.id, delete.name, composer, dirty & 0xe | 8);
                composer.p(false);
            } else if (dialog instanceof ConfirmUpdatePreset) {
                composer.a0(1522068491);
                ConfirmUpdatePreset update = (ConfirmUpdatePreset) dialog;
                updatePresetDialog(viewModel, update.id, update.name, composer, dirty & 0xe | 8);
                composer.p(false);
            } else if (dialog instanceof SettingsState) {
                composer.a0(1522071064);
                settingsDialog(viewModel, composer, dirty & 0xe | 8);
                composer.p(false);
            } else if (dialog instanceof SampleLibraryState) {
                composer.a0(1522073223);
                // sampleLibraryDialog also takes onPickSamples, so its flags keep dirty & 0x70,
                // the onPickSamples pair of 32 or 16, next to the viewModel pair and bit 8.
                sampleLibraryDialog(viewModel, onPickSamples, composer, dirty & 0x70 | (dirty & 0xe | 8));
                composer.p(false);
            } else if (dialog instanceof MidiConflict) {
                composer.a0(1522075827);
                MidiConflict conflict = (MidiConflict) dialog;
                // The conflict dialog gets both conflict.control and conflict.existing.
                // MidiConflict also sets showMidiPanel in stageScreen, so the mapping list and
                // this dialog are emitted on the same pass.
                MidiMappingScreensKt.showConflictDialog(viewModel, conflict.control, conflict.existing, composer,
                        dirty & 0xe | 8);
                composer.p(false);
            } else if (dialog instanceof MidiControls) {
                composer.a0(1522079044);
                MidiMappingScreensKt.showClearAllDialog(viewModel, composer, dirty & 0xe | 8);
                composer.p(false);
            } else {
                // Reached for null and every unlisted DialogState; it still opens and closes its
                // own a0/p bracket like the other branches.
                composer.a0(1522080491);
                composer.p(false);
            }
        } else {
            composer.V();
        }
        n1_2 scope = composer.t();
        if (scope != null) {
            // ViewModelContent tag 0 holds viewModel, onPickSamples and changed;
            // sampleLibraryDialog uses the class with tag 2 for its own update and without a tag
            // for its confirm slot.
            scope.d = new ViewModelContent(viewModel, onPickSamples, changed, 0);
        }
    }

    /**
     * Focus-mode row: a column with title and status text takes the weighted space, followed by
     * one button. The button depends on viewModel.dndAccessGranted first and
     * viewModel.focusModeActive second: Permiso runs ViewModelTask 27 when access is missing,
     * Desactivar runs 28 when focus mode is active, and Activar runs 29 otherwise.
     */
    public static final void focusModeRow(StageViewModel viewModel, n0.e0_2 composer, int changed) {
        composer.b0(2031713635);
        int dirty = changed | (composer.h(viewModel) ? 4 : 2);
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            d1.f_2 centerVertically = d1.b_2.n;
            t.w0_2 rowPolicy = t.v0_2.a(t.h_2.a, centerVertically, composer, 48);
            // Long.hashCode folds composer.T into an int by XOR-ing its high and low 32 bits;
            // every layout in this class takes its key hash this way at its own opening.
            int keyHash = Long.hashCode(composer.T);
            h1_2 locals = composer.l();
            d1.m_2 base = d1.m_2.a;
            d1.p_2 materialized = d1.a_2.c(base, composer);
            d2.g_2.a.getClass();
            d2.a0_2 constructor = d2.f_2.b;
            // This opening sequence recurs for every layout in this class: composer.c0, then
            // composer.k(constructor) when the field composer.S is true or composer.m0 otherwise,
            // then setMeasurePolicy, setLocals, setKeyHash, initNode and setModifier in that
            // order. Each opening is matched later by a composer.p(true).
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            d2.e_2 setMeasurePolicy = d2.f_2.e;
            n0.p_2.A(setMeasurePolicy, rowPolicy, composer);
            d2.e_2 setLocals = d2.f_2.d;
            n0.p_2.A(setLocals, locals, composer);
            Integer keyHashValue = keyHash;
            d2.e_2 setKeyHash = d2.f_2.f;
            n0.p_2.A(setKeyHash, keyHashValue, composer);
            d2.d_2 initNode = d2.f_2.g;
            n0.p_2.v(composer, initNode);
            d2.e_2 setModifier = d2.f_2.c;
            n0.p_2.A(setModifier, materialized, composer);
            if (!(1.0F > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero");
            }
            t.k0_2 weight = new t.k0_2(1.0F, true);
            t.u_2 columnPolicy = t.s_2.a(t.h_2.c, d1.b_2.o, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            h1_2 columnLocals = composer.l();
            d1.p_2 columnModifier = d1.a_2.c(weight, composer);
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            n0.p_2.A(setMeasurePolicy, columnPolicy, composer);
            n0.p_2.A(setLocals, columnLocals, composer);
            // Where the outer row calls n0.p_2.A with setKeyHash and n0.p_2.v with initNode,
            // nested layouts pass the same hash and both setters to b.b_2.s, keeping their place
            // between setLocals and setModifier.
            b.b_2.s(columnKeyHash, composer, setKeyHash, composer, initNode);
            n0.p_2.A(setModifier, columnModifier, composer);
            v1_2.b("MODO CONCENTRACI\u00d3N", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, TextStyles.TitleStyle,
                    composer, 6, 0, 131070);
            t.b_2.d(z0_2.c(base, 3), composer);
            e1_2 focusActive = viewModel.focusModeActive;
            e1_2 focusActiveState = viewModel.focusModeActive;
            e1_2 permission = viewModel.dndAccessGranted;
            // The message gives focusModeActive priority over the permission: with focus active it
            // reads the Activo text even when dndAccessGranted is false. Without focus and without
            // access it asks for the permission; with access and no focus it shows the third text.
            // The color follows focusModeActive only, colorAccent when active and colorLabel
            // otherwise.
            v1_2.b(((Boolean) focusActive.getValue()).booleanValue() ? "Activo \u00b7 solo alarmas suenan mientras tocas"
                    : !((Boolean) permission.getValue()).booleanValue()
                    ? "Requiere permiso de acceso a No molestar en Android"
                    : "Silencia notificaciones externas mientras tocas", null,
                    ((Boolean) focusActiveState.getValue()).booleanValue() ? ColorPalette.colorAccent
                            : ColorPalette.colorLabel,
                    h6.a_2.p(10), null, 0L, 0L, 0, false,
                    0, 0, null, composer, 24576, 0, 262122);
            composer.p(true);
            // The button tests the permission before the focus state, the reverse of the message
            // above, so with focus active and access missing the text shows the active message
            // while the button offers Permiso.
            boolean hasPermission = (Boolean) permission.getValue();
            n0.e_2 empty = n0.j_2.a;
            if (!hasPermission) {
                composer.a0(1158011969);
                // Each branch reads its own slot from composer.P() inside its a0 bracket and
                // rebuilds its ViewModelTask when the viewModel pair reads 4 or
                // composer.h(viewModel) reports true.
                int invalid = (dirty & 0xe) != 4 && !composer.h(viewModel) ? 0 : 1;
                Object onClick = composer.P();
                if (invalid != 0 || onClick == empty) {
                    onClick = new ViewModelTask(viewModel, 27);
                    composer.j0(onClick);
                }
                textButton("Permiso", (Function0) onClick, composer, 6);
                composer.p(false);
            } else if ((Boolean) focusActiveState.getValue()) {
                composer.a0(1158014718);
                int invalid = (dirty & 0xe) != 4 && !composer.h(viewModel) ? 0 : 1;
                Object onClick = composer.P();
                if (invalid != 0 || onClick == empty) {
                    onClick = new ViewModelTask(viewModel, 28);
                    composer.j0(onClick);
                }
                // defaults of 2 sets filledButton's enabledDefault, which replaces the false
                // passed here with true, so Desactivar and Activar are drawn enabled.
                filledButton("Desactivar", false, (Function0) onClick, composer, 6, 2);
                composer.p(false);
            } else {
                composer.a0(1158017146);
                int invalid = (dirty & 0xe) != 4 && !composer.h(viewModel) ? 0 : 1;
                Object onClick = composer.P();
                if (invalid != 0 || onClick == empty) {
                    onClick = new ViewModelTask(viewModel, 29);
                    composer.j0(onClick);
                }
                filledButton("Activar", false, (Function0) onClick, composer, 6, 2);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.V();
        }
        n1_2 scope = composer.t();
        if (scope != null) {
            // The third argument, 2 here, differs for each builder that uses ScreenLambda this
            // way: statusRow 4, tabRow 3, presetsDialog 6, settingsDialog 12, savePresetDialog 15
            // and stageScreen 19; changed is stored as passed.
            scope.d = new ScreenLambda(viewModel, changed, 2);
        }
    }

    /**
     * Header bar: OBY and STAGE in LogoStyle, the current preset name between previous and next
     * arrow buttons, an accent dot while presetModified is true, a weighted spacer, an error text
     * when errorMessage is non-null, the MIDI indicator, then save, library, header-action and
     * settings controls. Its seven callbacks are ScreenCallback 0 to 6: previous, name click,
     * next, save, library, header action and settings.
     */
    public static final void statusRow(StageViewModel viewModel, n0.e0_2 composer, int changed) {
        composer.b0(-81684779);
        int dirty = changed | (composer.h(viewModel) ? 4 : 2);
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            d1.f_2 centerVertically = d1.b_2.n;
            d1.m_2 base = d1.m_2.a;
            d1.p_2 rowModifier = z0_2.c(z0_2.b(base, 1.0F), 44);
            t.p_2 start = t.h_2.a;
            t.w0_2 rowPolicy = t.v0_2.a(start, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            h1_2 locals = composer.l();
            d1.p_2 materialized = d1.a_2.c(rowModifier, composer);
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
            n0.p_2.A(setLocals, locals, composer);
            Integer keyHashValue = keyHash;
            d2.e_2 setKeyHash = d2.f_2.f;
            n0.p_2.A(setKeyHash, keyHashValue, composer);
            d2.d_2 initNode = d2.f_2.g;
            n0.p_2.v(composer, initNode);
            d2.e_2 setModifier = d2.f_2.c;
            n0.p_2.A(setModifier, materialized, composer);
            o2.m0_2 logoStyle = TextStyles.LogoStyle;
            long accent = ColorPalette.colorAccent;
            v1_2.b("OBY", null, accent, 0L, null, 0L, 0L, 0, false, 0, 0, logoStyle, composer, 6, 0, 131066);
            t.b_2.d(z0_2.i(base, 4), composer);
            v1_2.b("STAGE", null, ColorPalette.colorTitle, 0L, null, 0L, 0L, 0, false, 0, 0, logoStyle, composer, 6, 0,
                    131066);
            t.b_2.d(z0_2.i(base, 18), composer);
            // All seven callbacks test this one viewModel pair plus composer.h(viewModel), so when
            // it marks a change every one of them is rebuilt on the same pass.
            int viewModelDirty = dirty & 0xe;
            int previousInvalid = viewModelDirty != 4 && !composer.h(viewModel) ? 0 : 1;
            Object onPrevious = composer.P();
            n0.e_2 empty = n0.j_2.a;
            if (previousInvalid != 0 || onPrevious == empty) {
                onPrevious = new ScreenCallback(viewModel, 0);
                composer.j0(onPrevious);
            }
            // The previous arrow uses "‹" and runs ScreenCallback 0; the next arrow after the name
            // uses "›" with ScreenCallback 2, so the name box sits between them.
            arrowButton("\u2039", (Function0) onPrevious, composer, 6);
            d1.p_2 nameHeight = z0_2.c(base, 30);
            float radius = 8;
            d1.p_2 nameClip = h1.g_2.b(nameHeight, w.e_2.a(radius));
            long surface = ColorPalette.colorSurface;
            k1.g0_2 rectangle = k1.x_2.b;
            d1.p_2 nameBackground = o.m_2.c(nameClip, surface, rectangle);
            d1.p_2 nameBorder = o.m_2.d(1, ColorPalette.colorDivider, nameBackground, w.e_2.a(radius));
            int openInvalid = viewModelDirty != 4 && !composer.h(viewModel) ? 0 : 1;
            Object onOpenPresets = composer.P();
            if (openInvalid != 0 || onOpenPresets == empty) {
                onOpenPresets = new ScreenCallback(viewModel, 1);
                composer.j0(onOpenPresets);
            }
            // The click handler wraps nameBorder, the whole bordered box, so tapping anywhere on
            // it, not only on the name text, runs ScreenCallback 1.
            d1.p_2 nameModifier = t.b_2.l(o.m_2.f(nameBorder, false, null, (Function0) onOpenPresets, 15), 11, 0.0F, 2);
            t.w0_2 namePolicy = t.v0_2.a(start, centerVertically, composer, 48);
            int nameKeyHash = Long.hashCode(composer.T);
            h1_2 nameLocals = composer.l();
            d1.p_2 nameMaterialized = d1.a_2.c(nameModifier, composer);
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            n0.p_2.A(setMeasurePolicy, namePolicy, composer);
            n0.p_2.A(setLocals, nameLocals, composer);
            b.b_2.s(nameKeyHash, composer, setKeyHash, composer, initNode);
            n0.p_2.A(setModifier, nameMaterialized, composer);
            // The name shown is viewModel.currentPresetName read and cast to String on each pass.
            v1_2.b((String) viewModel.currentPresetName.getValue(), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                    TextStyles.BodyStyle, composer, 0, 0, 131070);
            // The dot sits inside the name row after a spacer of 7, so a modified preset widens
            // the name box; nothing is added when presetModified is false.
            if ((Boolean) viewModel.presetModified.getValue()) {
                composer.a0(526216145);
                t.b_2.d(z0_2.i(base, 7), composer);
                t.l_2.a(o.m_2.c(h1.g_2.b(z0_2.f(base, 5), w.e_2.a), accent, rectangle), composer, 0);
                composer.p(false);
            } else {
                composer.a0(526358373);
                composer.p(false);
            }
            composer.p(true);
            int nextInvalid = viewModelDirty != 4 && !composer.h(viewModel) ? 0 : 1;
            Object onNext = composer.P();
            if (nextInvalid != 0 || onNext == empty) {
                onNext = new ScreenCallback(viewModel, 2);
                composer.j0(onNext);
            }
            arrowButton("\u203a", (Function0) onNext, composer, 6);
            if (!(1.0F > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero");
            }
            t.b_2.d(new t.k0_2(1.0F, true), composer);
            // A null errorMessage draws nothing; otherwise "Error: " is prefixed through concat,
            // so "timeout" shows as "Error: timeout" in colorError at size 11.
            String error = (String) viewModel.errorMessage.getValue();
            if (error == null) {
                composer.a0(-1789002673);
                composer.p(false);
            } else {
                composer.a0(-1789002672);
                String errorText = "Error: ".concat(error);
                long errorColor = ColorPalette.colorError;
                long fontSize = h6.a_2.p(11);
                v1_2.b(errorText, t.b_2.n(base, 0.0F, 0.0F, 10, 0.0F, 11), errorColor, fontSize, null, 0L, 0L, 0,
                        false, 0, 0, null, composer, 24624,
                        0, 262120);
                composer.p(false);
            }
            // midiActivity is read on each pass and passed as active, and the indicator's modifier
            // comes from LibraryScreens.tourAnchor with InstrumentSection.MIDI_LIGHT.
            midiIndicator((Boolean) viewModel.midiActivity.getValue(),
                    LibraryScreens.tourAnchor(base, InstrumentSection.MIDI_LIGHT), composer, 0);
            t.b_2.d(z0_2.i(base, 10), composer);
            // The PRESETS tour anchor covers one inner row holding both the save and library
            // buttons, so both fall within that one anchored area.
            d1.p_2 presetActions = LibraryScreens.tourAnchor(base, InstrumentSection.PRESETS);
            t.w0_2 actionsPolicy = t.v0_2.a(start, d1.b_2.m, composer, 0);
            int actionsKeyHash = Long.hashCode(composer.T);
            h1_2 actionsLocals = composer.l();
            d1.p_2 actionsMaterialized = d1.a_2.c(presetActions, composer);
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            n0.p_2.A(setMeasurePolicy, actionsPolicy, composer);
            n0.p_2.A(setLocals, actionsLocals, composer);
            b.b_2.s(actionsKeyHash, composer, setKeyHash, composer, initNode);
            n0.p_2.A(setModifier, actionsMaterialized, composer);
            int saveInvalid = viewModelDirty != 4 && !composer.h(viewModel) ? 0 : 1;
            Object saveCallback = composer.P();
            if (saveInvalid != 0 || saveCallback == empty) {
                saveCallback = new ScreenCallback(viewModel, 3);
                composer.j0(saveCallback);
            }
            Function0 onSave = (Function0) saveCallback;
            LibraryScreens.showIconButton(Icon.Save, "Guardar preset", onSave, null, false, 0L, 0.0F, 0.0F, composer,
                    54, 248);
            int libraryInvalid = viewModelDirty != 4 && !composer.h(viewModel) ? 0 : 1;
            Object libraryCallback = composer.P();
            if (libraryInvalid != 0 || libraryCallback == empty) {
                libraryCallback = new ScreenCallback(viewModel, 4);
                composer.j0(libraryCallback);
            }
            Function0 onLibrary = (Function0) libraryCallback;
            LibraryScreens.showIconButton(Icon.Library, "Biblioteca de presets", onLibrary, null, false, 0L, 0.0F,
                    0.0F, composer, 54, 248);
            composer.p(true);
            int headerInvalid = viewModelDirty != 4 && !composer.h(viewModel) ? 0 : 1;
            Object onHeaderAction = composer.P();
            if (headerInvalid != 0 || onHeaderAction == empty) {
                onHeaderAction = new ScreenCallback(viewModel, 5);
                composer.j0(onHeaderAction);
            }
            // The header action calls g1_2.c directly with LibraryScreens.headerActionLabel as its
            // content and ScreenCallback 5, outside any tour anchor.
            g1_2.c((Function0) onHeaderAction, null, false, null, null, null, LibraryScreens.headerActionLabel, composer,
                    805306368, 510);
            // The settings button sits in its own box under the SETTINGS tour anchor, opened with
            // the same setters as the other nested layouts.
            d1.p_2 settingsAnchor = LibraryScreens.tourAnchor(base, InstrumentSection.SETTINGS);
            b2.q0_2 settingsPolicy = t.l_2.d(d1.b_2.d, false);
            int settingsKeyHash = Long.hashCode(composer.T);
            h1_2 settingsLocals = composer.l();
            d1.p_2 settingsMaterialized = d1.a_2.c(settingsAnchor, composer);
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            n0.p_2.A(setMeasurePolicy, settingsPolicy, composer);
            n0.p_2.A(setLocals, settingsLocals, composer);
            b.b_2.s(settingsKeyHash, composer, setKeyHash, composer, initNode);
            n0.p_2.A(setModifier, settingsMaterialized, composer);
            int settingsInvalid = viewModelDirty != 4 && !composer.h(viewModel) ? 0 : 1;
            Object settingsCallback = composer.P();
            if (settingsInvalid != 0 || settingsCallback == empty) {
                settingsCallback = new ScreenCallback(viewModel, 6);
                composer.j0(settingsCallback);
            }
            Function0 onSettings = (Function0) settingsCallback;
            LibraryScreens.showIconButton(Icon.Sliders, "Ajustes", onSettings, null, false, 0L, 0.0F, 0.0F, composer,
                    54, 248);
            // These two closings end the settings box and then the outer row opened at the top of
            // this method.
            composer.p(true);
            composer.p(true);
        } else {
            composer.V();
        }
        n1_2 scope = composer.t();
        if (scope != null) {
            // ScreenLambda tag 4 stores viewModel and the caller's changed.
            scope.d = new ScreenLambda(viewModel, changed, 4);
        }
    }

    /**
     * Clickable box holding one symbol in colorLabel at size 17. As in dialogButton, only onClick
     * is checked, so the symbol's pair comes from the caller's changed bits.
     */
    public static final void arrowButton(String symbol, Function0 onClick, n0.e0_2 composer, int changed) {
        composer.b0(-1300666848);
        int dirty = changed | (composer.h(onClick) ? 32 : 16);
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            d1.p_2 clickable = o.m_2.f(h1.g_2.b(z0_2.f(d1.m_2.a, 26), w.e_2.a(7)), false, null, onClick, 15);
            b2.q0_2 boxPolicy = t.l_2.d(d1.b_2.h, false);
            int keyHash = Long.hashCode(composer.T);
            h1_2 locals = composer.l();
            d1.p_2 materialized = d1.a_2.c(clickable, composer);
            d2.g_2.a.getClass();
            d2.a0_2 constructor = d2.f_2.b;
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            n0.p_2.A(d2.f_2.e, boxPolicy, composer);
            n0.p_2.A(d2.f_2.d, locals, composer);
            Integer keyHashValue = keyHash;
            n0.p_2.A(d2.f_2.f, keyHashValue, composer);
            n0.p_2.v(composer, d2.f_2.g);
            n0.p_2.A(d2.f_2.c, materialized, composer);
            v1_2.b(symbol, null, ColorPalette.colorLabel, h6.a_2.p(17), null, 0L, 0L, 0, false, 0, 0, null, composer,
                    24582, 0, 262122);
            composer.p(true);
        } else {
            composer.V();
        }
        n1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new TextUpdate(symbol, onClick, changed, 1);
        }
    }

    /**
     * This is the root screen: a background box holds the header column, the optional panels, and
     * a message overlay. The active dialog and, when tourProgress.e() holds, the status indicator
     * are emitted after that box is closed.
     */
    public static final void stageScreen(StageViewModel viewModel, n0.e0_2 composer, int changed) {
        // A null viewModel throws here, before any composer call, with "c" as the reported
        // parameter name.
        Intrinsics.checkNotNullParameter(viewModel, "c");
        e1_2 dialogState = viewModel.activeDialog;
        composer.b0(818895325);
        int dirty = changed | (composer.h(viewModel) ? 4 : 2);
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            // The launcher built from this contract is the only source of onPickSamples: its
            // results go to ViewActionHandler tag 2, LauncherAction tag 2 wraps it, and dialogHost
            // forwards that to sampleLibraryDialog.
            f.a_2 contract = new f.a_2(2);
            int viewModelDirty = dirty & 0xe;
            int resultInvalid = viewModelDirty != 4 && !composer.h(viewModel) ? 0 : 1;
            Object onResult = composer.P();
            n0.e_2 empty = n0.j_2.a;
            if (resultInvalid != 0 || onResult == empty) {
                onResult = new ViewActionHandler(viewModel, 2);
                composer.j0(onResult);
            }
            ManagedActivityResultLauncher launcher = z4.f_2.S(contract, (Function1) onResult, composer);
            // showMidiPanel is 1 for MidiMap, MidiConflict and MidiControls, so the mapping list
            // is emitted on the same passes as the conflict and clear-all dialogs. It also sets 56
            // of bottom spacing on the notice overlay.
            int showMidiPanel = !((DialogState) dialogState.getValue() instanceof MidiMap)
                    && !((DialogState) dialogState.getValue() instanceof MidiConflict)
                    && !((DialogState) dialogState.getValue() instanceof MidiControls) ? 0 : 1;
            // MidiLearning alone adds LibraryScreens.showInstrumentsScreen; it does not set
            // showMidiPanel.
            boolean learning = (DialogState) dialogState.getValue() instanceof MidiLearning;
            t.y_2 fillModifier = z0_2.c;
            d1.p_2 background = o.m_2.c(fillModifier, ColorPalette.colorBackground, k1.x_2.b);
            // layerBlock depends on no argument, so CaseFunction(0) is built only when
            // composer.P() returns n0.j_2.a and reused otherwise.
            Object layerBlock = composer.P();
            if (layerBlock == empty) {
                layerBlock = new CaseFunction(0);
                composer.j0(layerBlock);
            }
            d1.p_2 layered = h1.g_2.c(background, (Function1) layerBlock);
            b2.q0_2 rootPolicy = t.l_2.d(d1.b_2.d, false);
            int keyHash = Long.hashCode(composer.T);
            h1_2 locals = composer.l();
            d1.p_2 materialized = d1.a_2.c(layered, composer);
            d2.g_2.a.getClass();
            d2.a0_2 constructor = d2.f_2.b;
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            d2.e_2 setMeasurePolicy = d2.f_2.e;
            n0.p_2.A(setMeasurePolicy, rootPolicy, composer);
            d2.e_2 setLocals = d2.f_2.d;
            n0.p_2.A(setLocals, locals, composer);
            Integer keyHashValue = keyHash;
            d2.e_2 setKeyHash = d2.f_2.f;
            n0.p_2.A(setKeyHash, keyHashValue, composer);
            d2.d_2 initNode = d2.f_2.g;
            n0.p_2.v(composer, initNode);
            d2.e_2 setModifier = d2.f_2.c;
            n0.p_2.A(setModifier, materialized, composer);
            float horizontalPadding = 12;
            float topPadding = 6;
            // The header column gets 12 on both sides, 6 above and 8 below; topPadding also sizes
            // the spacer between statusRow and tabRow.
            d1.p_2 columnModifier = t.b_2.m(fillModifier, horizontalPadding, topPadding, horizontalPadding, 8);
            t.u_2 columnPolicy = t.s_2.a(t.h_2.c, d1.b_2.o, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            h1_2 columnLocals = composer.l();
            d1.p_2 columnMaterialized = d1.a_2.c(columnModifier, composer);
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            n0.p_2.A(setMeasurePolicy, columnPolicy, composer);
            n0.p_2.A(setLocals, columnLocals, composer);
            b.b_2.s(columnKeyHash, composer, setKeyHash, composer, initNode);
            n0.p_2.A(setModifier, columnMaterialized, composer);
            // Children get 8 plus the viewModel pair, the same pattern dialogHost uses for its
            // dialogs.
            int childChanged = 8 | viewModelDirty;
            statusRow(viewModel, composer, childChanged);
            t.b_2.d(z0_2.c(d1.m_2.a, topPadding), composer);
            tabRow(viewModel, composer, childChanged);
            composer.p(true);
            // The two branches open with different a0 constants and share the one
            // composer.p(false) that follows the if.
            if (showMidiPanel != 0) {
                composer.a0(-527780528);
                MidiMappingScreensKt.mappingList(viewModel, composer, childChanged);
            } else {
                composer.a0(818685311);
            }
            composer.p(false);
            if (learning) {
                composer.a0(-527779138);
                LibraryScreens.showInstrumentsScreen(viewModel, composer, childChanged);
            } else {
                composer.a0(818741855);
            }
            composer.p(false);
            // The catalog shows unless libraryReady is true and libraryAnalyzing is false: ready
            // and analyzing still shows it, and not ready shows it whatever the analyzing flag.
            if ((Boolean) viewModel.libraryReady.getValue() && !(Boolean) viewModel.libraryAnalyzing.getValue()) {
                composer.a0(818902559);
            } else {
                composer.a0(-527773861);
                LibraryScreens.showLibraryCatalog(viewModel, composer, childChanged);
            }
            composer.p(false);
            // Overlay box with 56 of bottom spacing when showMidiPanel is 1 and 0 otherwise; the
            // notice is placed inside it.
            d1.p_2 overlayModifier = t.b_2.n(fillModifier, 0.0F, 0.0F, 0.0F, showMidiPanel != 0 ? (float) 56 : 0, 7);
            b2.q0_2 overlayPolicy = t.l_2.d(d1.b_2.k, false);
            int overlayKeyHash = Long.hashCode(composer.T);
            h1_2 overlayLocals = composer.l();
            d1.p_2 overlayMaterialized = d1.a_2.c(overlayModifier, composer);
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            n0.p_2.A(setMeasurePolicy, overlayPolicy, composer);
            n0.p_2.A(setLocals, overlayLocals, composer);
            b.b_2.s(overlayKeyHash, composer, setKeyHash, composer, initNode);
            n0.p_2.A(setModifier, overlayMaterialized, composer);
            // The message block is shown exactly while notice is non-null.
            boolean hasMessage = (String) viewModel.notice.getValue() != null;
            // AnimatedVisibility shows SynthSections tag 5 while hasMessage is true, entering with
            // fadeIn built from a spec of 120 and leaving with a Fade built from a spec of 220.
            EnterTransition enter = EnterExitTransitionKt.fadeIn(m.d_2.i(120, null, 6), 2);
            m.t_2 exitSpec = m.d_2.i(220, null, 6);
            m.t_2 exitAnimation = (2 & 1) != 0 ? m.d_2.h(0.0F, 400.0F, null, 5) : exitSpec;
            AnimatedVisibilityKt.AnimatedVisibility(hasMessage, null, enter, new ExitTransitionImpl(new TransitionData(new Fade(exitAnimation), null, null, 126)), null,
                    x0.j_2.d(-1279261119, new SynthSections(viewModel, 5), composer), composer, 200064);
            // These two closings end the overlay box and the root box, so dialogHost and the tour
            // below are emitted after the root box rather than inside it.
            composer.p(true);
            composer.p(true);
            // onPickSamples is rebuilt when composer.h(launcher) reports true or the stored value
            // is n0.j_2.a, so LauncherAction is tied to the launcher of the pass that built it.
            boolean launcherChanged = composer.h(launcher);
            Object onPickSamples = composer.P();
            if (launcherChanged || onPickSamples == empty) {
                onPickSamples = new LauncherAction(launcher, 2);
                composer.j0(onPickSamples);
            }
            dialogHost(viewModel, (Function0) onPickSamples, composer, childChanged);
            // Only when viewModel.tourProgress.e() returns true are the four tour callbacks
            // prepared: ScreenCallback 10, 13 and 15 as primary, secondary and tertiary actions
            // and 17 as close, all passed with tourProgress to LibraryScreens.showTour.
            if (viewModel.tourProgress.e()) {
                composer.a0(298868060);
                TourProgress tasks = viewModel.tourProgress;
                int primaryInvalid = viewModelDirty != 4 && !composer.h(viewModel) ? 0 : 1;
                Object primaryCallback = composer.P();
                if (primaryInvalid != 0 || primaryCallback == empty) {
                    primaryCallback = new ScreenCallback(viewModel, 10);
                    composer.j0(primaryCallback);
                }
                Function0 onPrimary = (Function0) primaryCallback;
                int secondaryInvalid = viewModelDirty != 4 && !composer.h(viewModel) ? 0 : 1;
                Object secondaryCallback = composer.P();
                if (secondaryInvalid != 0 || secondaryCallback == empty) {
                    secondaryCallback = new ScreenCallback(viewModel, 13);
                    composer.j0(secondaryCallback);
                }
                Function0 onSecondary = (Function0) secondaryCallback;
                int tertiaryInvalid = viewModelDirty != 4 && !composer.h(viewModel) ? 0 : 1;
                Object tertiaryCallback = composer.P();
                if (tertiaryInvalid != 0 || tertiaryCallback == empty) {
                    tertiaryCallback = new ScreenCallback(viewModel, 15);
                    composer.j0(tertiaryCallback);
                }
                Function0 onTertiary = (Function0) tertiaryCallback;
                int closeInvalid = viewModelDirty != 4 && !composer.h(viewModel) ? 0 : 1;
                Object onClose = composer.P();
                if (closeInvalid != 0 || onClose == empty) {
                    onClose = new ScreenCallback(viewModel, 17);
                    composer.j0(onClose);
                }
                LibraryScreens.showTour(tasks, onPrimary, onSecondary, onTertiary, (Function0) onClose,
                        composer, 0);
                composer.p(false);
            } else {
                composer.a0(299091973);
                composer.p(false);
            }
        } else {
            composer.V();
        }
        n1_2 scope = composer.t();
        if (scope != null) {
            // ScreenLambda tag 19 stores viewModel and the caller's changed.
            scope.d = new ScreenLambda(viewModel, changed, 19);
        }
    }

    /**
     * Draws a ring built from 12 holding an inner dot built from 6, then a "MIDI" label. level
     * comes from m.e_2.a with target 1 when active or 0 otherwise, a spec built from 40 or 280
     * respectively, and the label "midiLevel".
     */
    public static final void midiIndicator(boolean active, d1.p_2 modifier, n0.e0_2 composer, int changed) {
        composer.b0(-684704320);
        // active is checked with composer.g into 4 or 2 and modifier with composer.f into 32 or
        // 16; the skip test compares dirty & 0x13 with 18.
        int dirty = changed | (composer.g(active) ? 4 : 2) | (composer.f(modifier) ? 32 : 16);
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            h2_2 level = m.e_2.a(active ? 1.0F : 0.0F, m.d_2.i(active ? 40 : 280, null, 6), "midiLevel", composer, 3072);
            d1.f_2 centerVertically = d1.b_2.n;
            t.w0_2 rowPolicy = t.v0_2.a(t.h_2.a, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            h1_2 locals = composer.l();
            d1.p_2 materialized = d1.a_2.c(modifier, composer);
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
            n0.p_2.A(setLocals, locals, composer);
            Integer keyHashValue = keyHash;
            d2.e_2 setKeyHash = d2.f_2.f;
            n0.p_2.A(setKeyHash, keyHashValue, composer);
            d2.d_2 initNode = d2.f_2.g;
            n0.p_2.v(composer, initNode);
            d2.e_2 setModifier = d2.f_2.c;
            n0.p_2.A(setModifier, materialized, composer);
            d1.m_2 base = d1.m_2.a;
            d1.p_2 meterSize = z0_2.f(base, 12);
            w.d_2 circle = w.e_2.a;
            d1.p_2 meterClip = h1.g_2.b(meterSize, circle);
            long meterColor = ColorPalette.colorMeter;
            k1.g0_2 rectangle = k1.x_2.b;
            d1.p_2 meterBackground = o.m_2.c(meterClip, meterColor, rectangle);
            d1.p_2 meterBorder = o.m_2.d(1, ColorPalette.colorHighlight, meterBackground, circle);
            b2.q0_2 boxPolicy = t.l_2.d(d1.b_2.h, false);
            int boxKeyHash = Long.hashCode(composer.T);
            h1_2 boxLocals = composer.l();
            d1.p_2 boxMaterialized = d1.a_2.c(meterBorder, composer);
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            n0.p_2.A(setMeasurePolicy, boxPolicy, composer);
            n0.p_2.A(setLocals, boxLocals, composer);
            b.b_2.s(boxKeyHash, composer, setKeyHash, composer, initNode);
            n0.p_2.A(setModifier, boxMaterialized, composer);
            // level's current float is passed to h1.g_2.a on the inner dot only, so the ring
            // around it keeps its colors while the dot follows level.
            t.l_2.a(o.m_2.c(h1.g_2.a(h1.g_2.b(z0_2.f(base, 6), circle), ((Number) level.getValue()).floatValue()),
                    ColorPalette.colorAccent, rectangle),
                    composer, 0);
            composer.p(true);
            t.b_2.d(z0_2.i(base, 5), composer);
            o2.m0_2 labelStyle = TextStyles.LabelStyle;
            v1_2.b("MIDI", null, ColorPalette.colorLabel, 0L, null, 0L, 0L, 0, false, 0, 0, labelStyle, composer, 6, 0,
                    131066);
            composer.p(true);
        } else {
            composer.V();
        }
        n1_2 scope = composer.t();
        if (scope != null) {
            // MidiIndicatorUpdate stores active, modifier and the caller's changed.
            scope.d = new MidiIndicatorUpdate(active, modifier, changed);
        }
    }

    /**
     * Row of five panels with gaps of 6: GRAND PIANO, EQ, FILTRO, REVERB and MASTER, with
     * midiStatusPanel strips after GRAND PIANO and after REVERB. Each panel's t.x0_2.a value (1.0,
     * 1.62, 1.18, 1.02, 1.05) is combined with fillHeight and wrapped in its tour anchor. The
     * first four take their flag from getActivePatch() and their toggle from ViewActionHandler 17,
     * 3, 4 and 5; MASTER has neither.
     */
    public static final void tabRow(StageViewModel viewModel, n0.e0_2 composer, int changed) {
        composer.b0(1066714997);
        int dirty = changed | (composer.h(viewModel) ? 4 : 2);
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            t.y_2 fillModifier = z0_2.c;
            d1.f_2 top = d1.b_2.m;
            t.w0_2 rowPolicy = t.v0_2.a(t.h_2.g(6), top, composer, 54);
            int keyHash = Long.hashCode(composer.T);
            h1_2 locals = composer.l();
            d1.p_2 materialized = d1.a_2.c(fillModifier, composer);
            d2.g_2.a.getClass();
            d2.a0_2 constructor = d2.f_2.b;
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            n0.p_2.A(d2.f_2.e, rowPolicy, composer);
            n0.p_2.A(d2.f_2.d, locals, composer);
            Integer keyHashValue = keyHash;
            n0.p_2.A(d2.f_2.f, keyHashValue, composer);
            n0.p_2.v(composer, d2.f_2.g);
            n0.p_2.A(d2.f_2.c, materialized, composer);
            // getActivePatch() is called once per section. A null Boolean is accepted and shows the
            // section without a toggle.
            Boolean grandPianoOn = viewModel.getActivePatch().grandOn;
            int viewModelDirty = dirty & 0xe;
            int grandInvalid = viewModelDirty != 4 && !composer.h(viewModel) ? 0 : 1;
            Object grandCallback = composer.P();
            n0.e_2 empty = n0.j_2.a;
            if (grandInvalid != 0 || grandCallback == empty) {
                grandCallback = new ViewActionHandler(viewModel, 17);
                composer.j0(grandCallback);
            }
            Function1 onGrandToggle = (Function1) grandCallback;
            d1.p_2 grandWeight = t.x0_2.a(1.0F);
            t.y_2 fillHeight = z0_2.b;
            // defaults 176 is 0x80 | 0x20 | 0x10, so section replaces caption, raised and
            // highlighted with null, false and false and keeps only the stacked true given here;
            // GRAND PIANO is therefore the only stacked panel.
            section("GRAND PIANO", grandPianoOn, onGrandToggle,
                    LibraryScreens.tourAnchor(grandWeight.d(fillHeight), InstrumentSection.GRAND), false, false, true,
                    null, x0.j_2.d(1154887792, new SynthSections(viewModel, 0), composer), composer, 102236166, 176);
            midiStatusPanel(composer, 0);
            Boolean eqOn = viewModel.getActivePatch().eqOn;
            int eqInvalid = viewModelDirty != 4 && !composer.h(viewModel) ? 0 : 1;
            Object onEqToggle = composer.P();
            if (eqInvalid != 0 || onEqToggle == empty) {
                onEqToggle = new ViewActionHandler(viewModel, 3);
                composer.j0(onEqToggle);
            }
            // defaults 112 is 0x40 | 0x20 | 0x10, so EQ, FILTRO and REVERB keep only their
            // captions, "4 BANDAS", "24 dB / OCTAVA" and "GLOBAL", while stacked, raised and
            // highlighted fall back to false.
            section("EQ", eqOn, (Function1) onEqToggle,
                    LibraryScreens.tourAnchor(t.x0_2.a(1.62F).d(fillHeight), InstrumentSection.EQ), false, false,
                    false, "4 BANDAS", x0.j_2.d(588732121, new SynthSections(viewModel, 1), composer), composer,
                    113246214, 112);
            Boolean filterOn = viewModel.getActivePatch().filterOn;
            int filterInvalid = viewModelDirty != 4 && !composer.h(viewModel) ? 0 : 1;
            Object onFilterToggle = composer.P();
            if (filterInvalid != 0 || onFilterToggle == empty) {
                onFilterToggle = new ViewActionHandler(viewModel, 4);
                composer.j0(onFilterToggle);
            }
            section("FILTRO", filterOn, (Function1) onFilterToggle,
                    LibraryScreens.tourAnchor(t.x0_2.a(1.18F).d(fillHeight), InstrumentSection.FILTER), false, false,
                    false, "24 dB / OCTAVA", x0.j_2.d(1062251064, new SynthSections(viewModel, 2), composer), composer,
                    113246214, 112);
            Boolean reverbOn = viewModel.getActivePatch().reverbOn;
            int reverbInvalid = viewModelDirty != 4 && !composer.h(viewModel) ? 0 : 1;
            Object onReverbToggle = composer.P();
            if (reverbInvalid != 0 || onReverbToggle == empty) {
                onReverbToggle = new ViewActionHandler(viewModel, 5);
                composer.j0(onReverbToggle);
            }
            section("REVERB", reverbOn, (Function1) onReverbToggle,
                    LibraryScreens.tourAnchor(t.x0_2.a(1.02F).d(fillHeight), InstrumentSection.REVERB), false, false,
                    false, "GLOBAL", x0.j_2.d(1535770007, new SynthSections(viewModel, 3), composer), composer,
                    113246214, 112);
            midiStatusPanel(composer, 0);
            // defaults 192 is 0x80 | 0x40, so MASTER keeps highlighted and raised as true and gets
            // stacked false and caption null. Its null enabled and null onToggle leave it without
            // a toggle and at full content alpha.
            section("MASTER", null, null,
                    LibraryScreens.tourAnchor(t.x0_2.a(1.05F).d(fillHeight), InstrumentSection.MASTER), true, true,
                    false, null, x0.j_2.d(2009288950, new SynthSections(viewModel, 4), composer), composer, 100884918,
                    192);
            composer.p(true);
        } else {
            composer.V();
        }
        n1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ScreenLambda(viewModel, changed, 3);
        }
    }

    /**
     * Outlined text field for a preset name. Its colors start from a set stored in the theme
     * value's Y field, built or refreshed below, and are then overridden with palette colors;
     * labelContent comes from o2.y_2 tag 17.
     */
    public static final void presetNameField(String value, Function1 onValueChange, String label, n0.e0_2 composer,
            int changed) {
        composer.b0(1845280877);
        int dirty = changed | (composer.f(value) ? 4 : 2) | 0x180;
        String labelText;
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            // onChange is built from onValueChange through b1.q_2 tag 3 only when composer.P()
            // returns n0.j_2.a; no argument check takes part in that decision.
            Object changeCallback = composer.P();
            if (changeCallback == n0.j_2.a) {
                changeCallback = new b1.q_2(onValueChange, 3);
                composer.j0(changeCallback);
            }
            Function1 onChange = (Function1) changeCallback;
            x0.e_2 labelContent = x0.j_2.d(905431443, new o2.y_2(17), composer);
            w.d_2 shape = w.e_2.a(9);
            k0.q0_2 keyboard = k0.q0_2.a_3;
            long textColor = ColorPalette.colorTitle;
            long accent = ColorPalette.colorAccent;
            long highlight = ColorPalette.colorHighlight;
            long muted = ColorPalette.colorLabel;
            long clear = k1.r_2.g;
            k0.v_2 scheme = (k0.v_2) composer.j(k0.w_2.a);
            // scheme.Y is a colors object stored on the theme value. When present, its k field is
            // compared with the p1_2 read from composer.j(i0.q1_2.a); if they differ, a copy with
            // that value in slot k is made through colors.a and written back to scheme.Y.
            q1_2 colors = scheme.Y;
            if (colors == null) {
                composer.a0(390452338);
                composer.p(false);
                colors = null;
            } else {
                composer.a0(390452339);
                p1_2 selection = (p1_2) composer.j(i0.q1_2.a);
                if (!Intrinsics.areEqual(colors.k, selection)) {
                    colors = colors.a(colors.a, colors.b_3, colors.c, colors.d, colors.e, colors.f, colors.g, colors.h,
                            colors.i, colors.j, selection, colors.l,
                            colors.m, colors.n, colors.o, colors.p, colors.q, colors.r, colors.s, colors.t, colors.u,
                            colors.v, colors.w, colors.x, colors.y,
                            colors.z, colors.A, colors.B, colors.C, colors.D, colors.E, colors.F, colors.G, colors.H,
                            colors.I, colors.J, colors.K, colors.L,
                            colors.M, colors.N, colors.O, colors.P, colors.Q);
                    scheme.Y = colors;
                }
                composer.p(false);
            }
            // With no stored set, a complete one is built from the m0.l_2 tokens of scheme,
            // several passed through k1.r_2.b with 0.38F or 0.12F, and written to scheme.Y, so
            // later fields using the same scheme take the earlier branch.
            if (colors == null) {
                composer.a0(-1788321191);
                m0.e_2 disabledToken;
                long transparent;
                m0.e_2 supportingToken;
                m0.e_2 prefixToken;
                m0.e_2 suffixToken;
                colors = new q1_2(k0.w_2.a(scheme, m0.l_2.o), k0.w_2.a(scheme, m0.l_2.u),
                        k1.r_2.b(k0.w_2.a(scheme, disabledToken = m0.l_2.b), 0.38F), k0.w_2.a(scheme, m0.l_2.i),
                        transparent = k1.r_2.f, transparent, transparent, transparent,
                        k0.w_2.a(scheme, m0.l_2.a), k0.w_2.a(scheme, m0.l_2.h), (p1_2) composer.j(i0.q1_2.a),
                        k0.w_2.a(scheme, m0.l_2.r),
                        k0.w_2.a(scheme, m0.l_2.A), k1.r_2.b(k0.w_2.a(scheme, m0.l_2.e), 0.12F),
                        k0.w_2.a(scheme, m0.l_2.l),
                        k0.w_2.a(scheme, m0.l_2.q), k0.w_2.a(scheme, m0.l_2.z),
                        k1.r_2.b(k0.w_2.a(scheme, m0.l_2.d), 0.38F),
                        k0.w_2.a(scheme, m0.l_2.k), k0.w_2.a(scheme, m0.l_2.t), k0.w_2.a(scheme, m0.l_2.C),
                        k1.r_2.b(k0.w_2.a(scheme, m0.l_2.g), 0.38F), k0.w_2.a(scheme, m0.l_2.n),
                        k0.w_2.a(scheme, m0.l_2.p),
                        k0.w_2.a(scheme, m0.l_2.y), k1.r_2.b(k0.w_2.a(scheme, m0.l_2.c), 0.38F),
                        k0.w_2.a(scheme, m0.l_2.j),
                        k0.w_2.a(scheme, supportingToken = m0.l_2.v), k0.w_2.a(scheme, supportingToken),
                        k1.r_2.b(k0.w_2.a(scheme, disabledToken), 0.38F), k0.w_2.a(scheme, supportingToken),
                        k0.w_2.a(scheme, m0.l_2.s), k0.w_2.a(scheme, m0.l_2.B),
                        k1.r_2.b(k0.w_2.a(scheme, m0.l_2.f), 0.38F),
                        k0.w_2.a(scheme, m0.l_2.m), k0.w_2.a(scheme, prefixToken = m0.l_2.w),
                        k0.w_2.a(scheme, prefixToken),
                        k1.r_2.b(k0.w_2.a(scheme, prefixToken), 0.38F), k0.w_2.a(scheme, prefixToken),
                        k0.w_2.a(scheme, suffixToken = m0.l_2.x),
                        k0.w_2.a(scheme, suffixToken), k1.r_2.b(k0.w_2.a(scheme, suffixToken), 0.38F),
                        k0.w_2.a(scheme, suffixToken));
                scheme.Y = colors;
                composer.p(false);
            } else {
                composer.a0(-1788515437);
                composer.p(false);
            }
            // The copy from colors.a puts textColor in the first two slots, accent, highlight and
            // muted in a few others, null in the p1_2 slot and clear everywhere else; the flags
            // forward value's pair through dirty & 0xe.
            OutlinedTextFieldKt.OutlinedTextField(value, onChange, null, false, null, labelContent, null, null, null, true, 0, 0, shape,
                    colors.a(textColor, textColor, clear, clear, clear, clear, clear, clear, accent, clear, null,
                            accent, highlight, clear, clear, clear, clear, clear, clear, clear, clear, clear, clear,
                            accent, muted, clear, clear, clear, clear, clear, clear, clear, clear, clear, clear, clear,
                            clear, clear, clear, clear, clear, clear, clear),
                    composer,
                    dirty & 0xe | 0x180000);
            labelText = "Nombre del preset";
        } else {
            composer.V();
            labelText = label;
        }
        n1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new BackupScreenContent(value, onValueChange, labelText, changed, 1);
        }
    }

    /**
     * Shared dialog frame used by every dialog here: g1_2.a receives onDismiss, the confirm and
     * dismiss slots wrapped in b6.o_2 tags 1 and 2, an optional title from ViewModelTitle tag 3,
     * the body wrapped in k0.e_2, a shape built from 14, colorSurface as container color and 0
     * elevation. onDismiss must be non-null.
     */
    public static final void alertDialog(String title, Function0 onDismiss, Function2 confirmButton,
            Function2 dismissButton, x0.e_2 content, n0.e0_2 composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        composer.b0(2088395180);
        // The title pair is computed only when the caller left bits 6 clear; otherwise the
        // caller's bits stand for it. onDismiss is always checked with composer.h into 32 or 16.
        int dirty = ((changed & 6) == 0 ? (composer.f(title) ? 4 : 2) | changed : changed)
                | (composer.h(onDismiss) ? 32 : 16);
        // Bit 8 of defaults marks dismissButton as omitted: its pair is set to 0xc00 without a
        // check, and inside the body dismiss becomes LibraryScreens.emptyDismissButton.
        // presetsDialog relies on this by passing null with defaults 8.
        int dismissDefault = defaults & 8;
        Function2 dismiss;
        if (dismissDefault != 0) {
            dirty |= 0xc00;
            dismiss = dismissButton;
        } else if ((changed & 0xc00) == 0) {
            dismiss = dismissButton;
            dirty |= composer.h(dismissButton) ? 2048 : 1024;
        } else {
            dismiss = dismissButton;
        }
        // 9362 is 0x2492, that is 2 + 16 + 128 + 1024 + 8192, the value when title, onDismiss,
        // confirmButton, dismissButton and content all read low and bit 1 is clear. The confirm
        // and content pairs are never computed here and come only from changed.
        if (composer.S(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (dismissDefault != 0) {
                dismiss = LibraryScreens.emptyDismissButton;
            }
            w.d_2 shape = w.e_2.a(14);
            long containerColor = ColorPalette.colorSurface;
            float elevation = 0;
            x0.e_2 titleContent;
            // A null title leaves titleContent null, so g1_2.a receives no title content at all
            // rather than an empty text.
            if (title == null) {
                composer.a0(-1515040591);
                composer.p(false);
                titleContent = null;
            } else {
                composer.a0(-1515023106);
                titleContent = x0.j_2.d(408829665, new ViewModelTitle(title, 3, (byte) 0), composer);
                composer.p(false);
            }
            // dirty >> 3 & 0xe moves onDismiss's pair from 32 or 16 down to 4 or 2 for g1_2.a; the
            // 0x180c30 part is fixed.
            g1_2.a(onDismiss, x0.j_2.d(433057780, new b6.o_2(1, confirmButton), composer), null,
                    x0.j_2.d(1836926966, new b6.o_2(2, dismiss), composer),
                    titleContent, x0.j_2.d(-352236551, new k0.e_2(content), composer), shape, containerColor, 0L, 0L,
                    0L, elevation, null, composer,
                    dirty >> 3 & 0xe | 0x180c30);
        } else {
            composer.V();
        }
        n1_2 scope = composer.t();
        if (scope != null) {
            // AlertDialogUpdate gets dismiss, which after a body pass with defaults bit 8 is
            // emptyDismissButton rather than the argument, together with the original changed and
            // defaults.
            scope.d = new AlertDialogUpdate(title, onDismiss, confirmButton, dismiss, content, changed, defaults);
        }
    }

    /**
     * Clickable on/off switch with corners built from w.c_2(50): fill and border are colorAccent
     * when on, colorPanel and colorOutline when off. A dot of 4 and an "ON" or "OFF" label follow,
     * the label in colorActive when on and colorLabel when off, and a click runs ActionRunner
     * built from onToggle and on.
     */
    public static final void onOffToggle(boolean on, Function1 onToggle, n0.e0_2 composer, int changed) {
        composer.b0(1991768424);
        int dirty;
        // Pairs are computed only for bits the caller left clear: on through composer.g into 4 or
        // 2, onToggle through composer.h into 32 or 16. section's shifted flags already fill both,
        // so onOffToggle makes no checks of its own when called from there.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.g(on) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onToggle) ? 32 : 16;
        }
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            d1.f_2 centerVertically = d1.b_2.n;
            w.d_2 circle = w.e_2.a;
            float radius;
            w.c_2 corner = new w.c_2(radius = 50);
            w.d_2 pill = new w.d_2(corner, corner, corner, corner);
            d1.m_2 base = d1.m_2.a;
            d1.p_2 clipped = h1.g_2.b(base, pill);
            long background = on ? ColorPalette.colorAccent : ColorPalette.colorPanel;
            k1.g0_2 rectangle = k1.x_2.b;
            d1.p_2 filled = o.m_2.c(clipped, background, rectangle);
            float borderWidth = 1;
            long borderColor = on ? ColorPalette.colorAccent : ColorPalette.colorOutline;
            w.c_2 borderCorner = new w.c_2(radius);
            d1.p_2 bordered = o.m_2.d(borderWidth, borderColor, filled,
                    new w.d_2(borderCorner, borderCorner, borderCorner, borderCorner));
            // The click action is rebuilt from the bits alone, with no further composer call: when
            // the on pair reads 4 or the onToggle pair reads 32. ActionRunner receives both
            // onToggle and the current on value.
            int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object onClick = composer.P();
            if (invalid != 0 || onClick == n0.j_2.a) {
                onClick = new ActionRunner(onToggle, on);
                composer.j0(onClick);
            }
            d1.p_2 padded = t.b_2.k(o.m_2.f(bordered, false, null, (Function0) onClick, 15), 7, 3);
            t.w0_2 rowPolicy = t.v0_2.a(t.h_2.a, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            h1_2 locals = composer.l();
            d1.p_2 materialized = d1.a_2.c(padded, composer);
            d2.g_2.a.getClass();
            d2.a0_2 constructor = d2.f_2.b;
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            n0.p_2.A(d2.f_2.e, rowPolicy, composer);
            n0.p_2.A(d2.f_2.d, locals, composer);
            Integer keyHashValue = keyHash;
            n0.p_2.A(d2.f_2.f, keyHashValue, composer);
            n0.p_2.v(composer, d2.f_2.g);
            n0.p_2.A(d2.f_2.c, materialized, composer);
            float dotSize = 4;
            // The dot uses colorActive passed through k1.r_2.b with 0.55F when on and
            // colorIndicator when off.
            t.l_2.a(o.m_2.c(h1.g_2.b(z0_2.f(base, dotSize), w.e_2.a),
                    on ? k1.r_2.b(ColorPalette.colorActive, 0.55F) : ColorPalette.colorIndicator, rectangle),
                    composer, 0);
            t.b_2.d(z0_2.i(base, dotSize), composer);
            String text = on ? "ON" : "OFF";
            long fontSize = h6.a_2.p(8);
            s2.k_2 bold = s2.k_2.i;
            long letterSpacing = h6.a_2.o(0.6);
            v1_2.b(text, null, on ? ColorPalette.colorActive : ColorPalette.colorLabel, fontSize, bold, letterSpacing,
                    0L, 0, false, 0, 0, null, composer, 102260736, 0, 261802);
            composer.p(true);
        } else {
            composer.V();
        }
        n1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ScreenStatusUpdate(on, onToggle, changed);
        }
    }

    /**
     * Presets dialog with two launchers: the export one from f.a_2(0) sends results to
     * ViewActionHandler 7, the import one from f.a_2(1) to handler 8. Both go into the body,
     * BackupScreenContent tag 2; the confirm slot is ScreenLambda 5, closing runs ScreenCallback
     * 7, and the null dismiss button with defaults 8 makes alertDialog use
     * LibraryScreens.emptyDismissButton.
     */
    public static final void presetsDialog(StageViewModel viewModel, n0.e0_2 composer, int changed) {
        composer.b0(1051693018);
        int dirty = (composer.h(viewModel) ? 4 : 2) | changed;
        int notChanged = 0;
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            f.a_2 exportContract = new f.a_2(0);
            int viewModelDirty = dirty & 0xe;
            int exportInvalid = viewModelDirty != 4 && !composer.h(viewModel) ? 0 : 1;
            Object onExportResult = composer.P();
            n0.e_2 empty = n0.j_2.a;
            if (exportInvalid != 0 || onExportResult == empty) {
                onExportResult = new ViewActionHandler(viewModel, 7);
                composer.j0(onExportResult);
            }
            ManagedActivityResultLauncher exportLauncher = z4.f_2.S(exportContract, (Function1) onExportResult, composer);
            f.a_2 importContract = new f.a_2(1);
            int importInvalid = viewModelDirty != 4 && !composer.h(viewModel) ? 0 : 1;
            Object onImportResult = composer.P();
            if (importInvalid != 0 || onImportResult == empty) {
                onImportResult = new ViewActionHandler(viewModel, 8);
                composer.j0(onImportResult);
            }
            ManagedActivityResultLauncher importLauncher = z4.f_2.S(importContract, (Function1) onImportResult, composer);
            // Written with == unlike the launcher checks above, but the result is the same: 1 when
            // the viewModel pair is 4 or composer.h(viewModel) reports true.
            int dismissInvalid = viewModelDirty == 4 || composer.h(viewModel) ? 1 : notChanged;
            Object onDismiss = composer.P();
            if (dismissInvalid != 0 || onDismiss == empty) {
                onDismiss = new ScreenCallback(viewModel, 7);
                composer.j0(onDismiss);
            }
            alertDialog("Presets", (Function0) onDismiss, x0.j_2.d(-1279644528, new ScreenLambda(viewModel, 5), composer),
                    null,
                    x0.j_2.d(-1902926130, new BackupScreenContent(viewModel, exportLauncher, importLauncher, 2), composer), composer,
                    24966, 8);
        } else {
            composer.V();
        }
        n1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ScreenLambda(viewModel, changed, 6);
        }
    }

    /**
     * One row per Preset: clicking anywhere runs PresetRowAction tag 0, and the row shows a dot,
     * the name, a lock icon when locked, then either the "Fábrica" label for locked presets or
     * rename, update and delete icon buttons, tags 1, 2 and 3, for the rest. Button labels such as
     * "Renombrar " are joined with preset.name by b.b_2.l.
     */
    public static final void presetRow(StageViewModel viewModel, Preset preset, n0.e0_2 composer, int changed) {
        composer.b0(-1784919459);
        // viewModel adds 4 or 2 through composer.h and preset adds 32 or 16 through composer.f;
        // the skip test compares dirty & 0x13 with 18.
        int dirty = changed | (composer.h(viewModel) ? 4 : 2) | (composer.f(preset) ? 32 : 16);
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            String id = preset.id;
            boolean locked = preset.locked;
            String name = preset.name;
            // The highlight, dot color and text weight all follow this one flag, derived from
            // comparing preset.id with currentPresetId through Intrinsics.areEqual.
            boolean selected = Intrinsics.areEqual(id, (String) viewModel.currentPresetId.getValue());
            d1.f_2 centerVertically = d1.b_2.n;
            d1.m_2 base = d1.m_2.a;
            d1.p_2 sized = z0_2.c(z0_2.b(base, 1.0F), 40);
            float gap = 8;
            d1.p_2 clipped = h1.g_2.b(sized, w.e_2.a(gap));
            // Selected rows get colorPrimary behind them and the others k1.r_2.f.
            long background = selected ? ColorPalette.colorPrimary : k1.r_2.f;
            k1.g0_2 rectangle = k1.x_2.b;
            d1.p_2 filled = o.m_2.c(clipped, background, rectangle);
            int viewModelDirty = dirty & 0xe;
            int viewModelInvalid = viewModelDirty != 4 && !composer.h(viewModel) ? 0 : 1;
            int presetDirty = dirty & 0x70;
            // Every PresetRowAction captures both viewModel and preset, so its rebuild test ORs
            // the viewModel check with the preset pair reading 32.
            int selectInvalid = viewModelInvalid | (presetDirty != 32 ? 0 : 1);
            Object onSelect = composer.P();
            n0.e_2 empty = n0.j_2.a;
            if (selectInvalid != 0 || onSelect == empty) {
                onSelect = new PresetRowAction(viewModel, preset, 0);
                composer.j0(onSelect);
            }
            d1.p_2 rowModifier = t.b_2.l(o.m_2.f(filled, false, null, (Function0) onSelect, 15), gap, 0.0F, 2);
            t.w0_2 rowPolicy = t.v0_2.a(t.h_2.a, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            h1_2 locals = composer.l();
            d1.p_2 materialized = d1.a_2.c(rowModifier, composer);
            d2.g_2.a.getClass();
            d2.a0_2 constructor = d2.f_2.b;
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            n0.p_2.A(d2.f_2.e, rowPolicy, composer);
            n0.p_2.A(d2.f_2.d, locals, composer);
            Integer keyHashValue = keyHash;
            n0.p_2.A(d2.f_2.f, keyHashValue, composer);
            n0.p_2.v(composer, d2.f_2.g);
            n0.p_2.A(d2.f_2.c, materialized, composer);
            float dotSize = 6;
            t.l_2.a(o.m_2.c(h1.g_2.b(z0_2.f(base, dotSize), w.e_2.a),
                    selected ? ColorPalette.colorAccent : ColorPalette.colorIndicator, rectangle), composer, 0);
            t.b_2.d(z0_2.i(base, gap), composer);
            // Selected names use colorAccentText with s2.k_2.h and the others colorHint with
            // s2.k_2.f, both at size 13.
            v1_2.b(preset.name, null, selected ? ColorPalette.colorAccentText : ColorPalette.colorHint, h6.a_2.p(13),
                    selected ? s2.k_2.h : s2.k_2.f, 0L, 0L, 0, false, 0, 0,
                    null, composer, 24576, 0, 262058);
            // locked is tested twice, once for the icon before the spacer and once for the
            // trailing controls, so a locked preset gets the lock icon and the Fábrica label and
            // none of the three action buttons.
            if (locked) {
                composer.a0(-703410549);
                t.b_2.d(z0_2.i(base, dotSize), composer);
                long lockColor = ColorPalette.colorLabel;
                LibraryScreens.icon(Icon.Lock, null, lockColor, 13, 0.0F, composer, 3078);
                composer.p(false);
            } else {
                composer.a0(-703289463);
                composer.p(false);
            }
            if (!(1.0F > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero");
            }
            t.b_2.d(new t.k0_2(1.0F, true), composer);
            if (locked) {
                composer.a0(-703208026);
                o2.m0_2 labelStyle = TextStyles.LabelStyle;
                v1_2.b("F\u00e1brica", null, ColorPalette.colorLabel, 0L, null, 0L, 0L, 0, false, 0, 0, labelStyle,
                        composer, 6, 0, 131066);
                composer.p(false);
            } else {
                composer.a0(-703100828);
                String renameLabel = b.b_2.l("Renombrar ", name);
                int renameInvalid = (presetDirty != 32 ? 0 : 1) | (viewModelDirty != 4 && !composer.h(viewModel) ? 0 : 1);
                Object renameCallback = composer.P();
                if (renameInvalid != 0 || renameCallback == empty) {
                    renameCallback = new PresetRowAction(viewModel, preset, 1);
                    composer.j0(renameCallback);
                }
                Function0 onRename = (Function0) renameCallback;
                float buttonSize = 30;
                Icon pencil = Icon.Pencil;
                float iconSize = 15;
                LibraryScreens.showIconButton(pencil, renameLabel, onRename, null, false, 0L, iconSize, buttonSize,
                        composer, 14155782, 56);
                String updateLabel = b.b_2.l("Actualizar ", name);
                int updateInvalid = (presetDirty != 32 ? 0 : 1) | (viewModelDirty != 4 && !composer.h(viewModel) ? 0 : 1);
                Object updateCallback = composer.P();
                if (updateInvalid != 0 || updateCallback == empty) {
                    updateCallback = new PresetRowAction(viewModel, preset, 2);
                    composer.j0(updateCallback);
                }
                Function0 onUpdate = (Function0) updateCallback;
                LibraryScreens.showIconButton(Icon.Refresh, updateLabel, onUpdate, null, false, 0L, iconSize,
                        buttonSize, composer, 14155782, 56);
                String deleteLabel = b.b_2.l("Borrar ", name);
                int deleteInvalid = (presetDirty != 32 ? 0 : 1) | (viewModelDirty != 4 && !composer.h(viewModel) ? 0 : 1);
                Object deleteCallback = composer.P();
                if (deleteInvalid != 0 || deleteCallback == empty) {
                    deleteCallback = new PresetRowAction(viewModel, preset, 3);
                    composer.j0(deleteCallback);
                }
                Function0 onDelete = (Function0) deleteCallback;
                LibraryScreens.showIconButton(Icon.Trash, deleteLabel, onDelete, null, false, 0L, iconSize,
                        buttonSize, composer, 14155782, 56);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.V();
        }
        n1_2 scope = composer.t();
        if (scope != null) {
            // c0.q_2 is given changed, 9, viewModel and preset.
            scope.d = new c0.q_2(changed, 9, viewModel, preset);
        }
    }

    /**
     * Filled button built with 36 and a shape from 9, with colorAccent container and colorActive
     * content, and colorPanelRaised and colorLabel for the disabled state. text and onClick must
     * be non-null; the label comes from TourButtonContent tag 2.
     */
    public static final void filledButton(String text, boolean enabled, Function0 onClick, n0.e0_2 composer, int changed,
            int defaults) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        composer.b0(1074199466);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults means enabled was omitted: its pair is set to 0x30 without a check and
        // enabled becomes true inside the body, whatever was passed.
        int enabledDefault = defaults & 2;
        if (enabledDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.g(enabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onClick) ? 256 : 128;
        }
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            w.d_2 shape = w.e_2.a(9);
            t.r0_2 contentPadding = k0.o_2.a;
            long container = ColorPalette.colorAccent;
            long content = ColorPalette.colorActive;
            long disabledContainer = ColorPalette.colorPanelRaised;
            long disabledContent = ColorPalette.colorLabel;
            k0.v_2 scheme = (k0.v_2) composer.j(k0.w_2.a);
            // scheme.W holds the default button colors on the theme value; when null they are
            // built from m0.h_2 tokens and stored there, and then a copy with the four palette
            // colors is taken through defaultColors.a.
            k0.n_2 defaultColors = scheme.W;
            if (defaultColors == null) {
                defaultColors = new k0.n_2(k0.w_2.a(scheme, m0.h_2.a), k0.w_2.a(scheme, m0.h_2.j),
                        k1.r_2.b(k0.w_2.a(scheme, m0.h_2.c), m0.h_2.e),
                        k1.r_2.b(k0.w_2.a(scheme, m0.h_2.f), m0.h_2.g));
                scheme.W = defaultColors;
            }
            k0.n_2 colors = defaultColors.a(container, content, disabledContainer, disabledContent);
            g1_2.b(onClick, z0_2.c(d1.m_2.a, 36), enabled, shape, colors, null, null,
                    x0.j_2.d(694800282, new TourButtonContent(text, 2), composer), composer,
                    dirty >> 6 & 0xe | 0x30000030 | dirty << 3 & 0x380, 480);
        } else {
            composer.V();
        }
        n1_2 scope = composer.t();
        if (scope != null) {
            // TextButtonUpdate stores enabled after any default was applied, with the original
            // changed and defaults.
            scope.d = new TextButtonUpdate(text, enabled, onClick, changed, defaults);
        }
    }

    /**
     * Rename dialog: an editable name state, a confirm slot from BackupScreenContent with
     * viewModel, presetId and that state, dismiss button ScreenLambda 16, body PresetActionHandler
     * tag 1 on the same state, and ScreenCallback 16 when closed.
     */
    public static final void renamePresetDialog(StageViewModel viewModel, String presetId, String currentName,
            n0.e0_2 composer, int changed) {
        composer.b0(396496029);
        int dirty = (composer.h(viewModel) ? 4 : 2) | changed | (composer.f(presetId) ? 32 : 16)
                | (composer.f(currentName) ? 256 : 128);
        int notChanged = 0;
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            Object nameState = composer.P();
            n0.e_2 empty = n0.j_2.a;
            // nameState is created from currentName only when composer.P() returns n0.j_2.a; a
            // different currentName on a later pass does not replace the stored state.
            if (nameState == empty) {
                nameState = n0.p_2.s(currentName);
                composer.j0(nameState);
            }
            n0.v0_2 name = (n0.v0_2) nameState;
            int invalid = (dirty & 0xe) == 4 || composer.h(viewModel) ? 1 : notChanged;
            Object onDismiss = composer.P();
            if (invalid != 0 || onDismiss == empty) {
                onDismiss = new ScreenCallback(viewModel, 16);
                composer.j0(onDismiss);
            }
            alertDialog("Renombrar preset", (Function0) onDismiss,
                    x0.j_2.d(1566721959, new BackupScreenContent(viewModel, presetId, name), composer),
                    x0.j_2.d(925635816, new ScreenLambda(viewModel, 16), composer),
                    x0.j_2.d(284549673, new PresetActionHandler(name, 1), composer), composer, 28038,
                    0);
        } else {
            composer.V();
        }
        n1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new DialogUpdate(viewModel, presetId, currentName, changed, 3);
        }
    }

    /**
     * Sample library dialog: confirm slot ViewModelContent with viewModel and onPickSamples,
     * dismiss button ScreenLambda 17, body ScreenLambda 18, and ScreenCallback 18 when closed.
     * onPickSamples reaches only the confirm slot.
     */
    public static final void sampleLibraryDialog(StageViewModel viewModel, Function0 onPickSamples, n0.e0_2 composer,
            int changed) {
        composer.b0(-492160103);
        int dirty = (composer.h(viewModel) ? 4 : 2) | changed | (composer.h(onPickSamples) ? 32 : 16);
        int notChanged = 0;
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            int invalid = (dirty & 0xe) == 4 || composer.h(viewModel) ? 1 : notChanged;
            Object onDismiss = composer.P();
            if (invalid != 0 || onDismiss == n0.j_2.a) {
                onDismiss = new ScreenCallback(viewModel, 18);
                composer.j0(onDismiss);
            }
            alertDialog("Biblioteca de muestras", (Function0) onDismiss,
                    x0.j_2.d(1253633231, new ViewModelContent(viewModel, onPickSamples), composer),
                    x0.j_2.d(-1060171986, new ScreenLambda(viewModel, 17), composer),
                    x0.j_2.d(920990093, new ScreenLambda(viewModel, 18), composer), composer, 28038,
                    0);
        } else {
            composer.V();
        }
        n1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ViewModelContent(viewModel, onPickSamples, changed, 2);
        }
    }

    /**
     * Save dialog whose name state starts from a suggestion; its confirm slot c0.q_2 tag 10 gets
     * viewModel and that state, the dismiss button is ScreenLambda 14, the body
     * PresetActionHandler tag 0, and closing runs ScreenCallback 14.
     */
    public static final void savePresetDialog(StageViewModel viewModel, n0.e0_2 composer, int changed) {
        composer.b0(1434451038);
        int dirty = (composer.h(viewModel) ? 4 : 2) | changed;
        int notChanged = 0;
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            Object nameState = composer.P();
            n0.e_2 empty = n0.j_2.a;
            if (nameState == empty) {
                // The suggestion is computed only when composer.P() returns n0.j_2.a. Examples: id
                // "p7" named "Warm Keys" gives store.uniqueName("Warm Keys"); id "default", or a
                // name equal to "Default" ignoring case such as "DEFAULT", gives
                // store.uniqueName("Mi preset").
                PresetStore store = viewModel.programStore;
                e1_2 currentName = viewModel.currentPresetName;
                // Suggest the current preset's name unless it is the default preset.
                nameState = n0.p_2.s(!Intrinsics.areEqual((String) viewModel.currentPresetId.getValue(), "default")
                        && !StringsKt.equals((String) currentName.getValue(), "Default", true)
                        ? store.uniqueName((String) currentName.getValue())
                        : store.uniqueName("Mi preset"));
                composer.j0(nameState);
            }
            n0.v0_2 name = (n0.v0_2) nameState;
            int invalid = (dirty & 0xe) == 4 || composer.h(viewModel) ? 1 : notChanged;
            Object onDismiss = composer.P();
            if (invalid != 0 || onDismiss == empty) {
                onDismiss = new ScreenCallback(viewModel, 14);
                composer.j0(onDismiss);
            }
            alertDialog("Guardar preset", (Function0) onDismiss,
                    x0.j_2.d(664505192, new c0.q_2(10, viewModel, name), composer),
                    x0.j_2.d(1795291817, new ScreenLambda(viewModel, 14), composer),
                    x0.j_2.d(-1368888854, new PresetActionHandler(name, 0), composer), composer,
                    28038, 0);
        } else {
            composer.V();
        }
        n1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ScreenLambda(viewModel, changed, 15);
        }
    }

    /**
     * Plain text button through g1_2.c with TourButtonContent tag 1 as label. onClick must be
     * non-null and is checked into 32 or 16 only when the caller left those bits clear; text is
     * never checked.
     */
    public static final void textButton(String text, Function0 onClick, n0.e0_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        composer.b0(1857596024);
        int dirty;
        if ((changed & 0x30) == 0) {
            dirty = (composer.h(onClick) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            // As in dialogButton, dirty >> 3 & 0xe turns onClick's 32 or 16 into 4 or 2 for
            // g1_2.c.
            g1_2.c(onClick, null, false, null, null, null,
                    x0.j_2.d(1634046261, new TourButtonContent(text, 1), composer), composer,
                    dirty >> 3 & 0xe | 0x30000000, 510);
        } else {
            composer.V();
        }
        n1_2 scope = composer.t();
        if (scope != null) {
            // m.t0_2 gets changed, 4, text and onClick.
            scope.d = new m.t0_2(changed, 4, text, onClick);
        }
    }

    /**
     * Panel used by tabRow: a strip in colorGlow, then the title alone on its line with the toggle
     * below when stacked, or in one row with the toggle beside it otherwise, then the content in a
     * weighted box faded by alpha, and finally an optional caption. The toggle needs both enabled
     * and onToggle; a null enabled counts as on.
     */
    public static final void section(String title, Boolean enabled, Function1 onToggle, d1.p_2 modifier,
            boolean highlighted, boolean raised, boolean stacked,
            String caption, x0.e_2 content, n0.e0_2 composer, int changed, int defaults) {
        composer.b0(-881129788);
        int dirtyBase;
        // Pairs are computed only where the caller left bits clear, except modifier, which is
        // always checked with composer.f; title and content are never checked here, so their pairs
        // come only from changed.
        if ((changed & 0x30) == 0) {
            dirtyBase = (composer.f(enabled) ? 32 : 16) | changed;
        } else {
            dirtyBase = changed;
        }
        int dirty = ((changed & 0x180) == 0 ? dirtyBase | (composer.h(onToggle) ? 256 : 128) : dirtyBase)
                | (composer.f(modifier) ? 2048 : 1024);
        // Bits 0x10, 0x20, 0x40 and 0x80 of defaults mark highlighted, raised, stacked and caption
        // as omitted; each then gets a fixed pair and, inside the body, false or null. Defaults
        // 176 from GRAND PIANO, for example, omits highlighted, raised and caption but keeps
        // stacked.
        int highlightedDefault = defaults & 0x10;
        if (highlightedDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.g(highlighted) ? 16384 : 8192;
        }
        int raisedDefault = defaults & 0x20;
        if (raisedDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.g(raised) ? 131072 : 65536;
        }
        int stackedDefault = defaults & 0x40;
        if (stackedDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= composer.g(stacked) ? 1048576 : 524288;
        }
        int captionDefault = defaults & 0x80;
        String captionText;
        if (captionDefault != 0) {
            dirty |= 0xc00000;
            captionText = caption;
        } else if ((0xc00000 & changed) == 0) {
            captionText = caption;
            dirty |= composer.f(caption) ? 8388608 : 4194304;
        } else {
            captionText = caption;
        }
        // 38347922 is 0x2492492, the sum of the low values of nine pairs from 2 up to 33554432;
        // the mask 0x2492493 adds bit 1, so the body is skipped only when every pair reads low and
        // bit 1 is clear.
        if (composer.S(dirty & 1, (dirty & 0x2492493) != 38347922)) {
            if (highlightedDefault != 0) {
                highlighted = false;
            }
            if (raisedDefault != 0) {
                raised = false;
            }
            if (stackedDefault != 0) {
                stacked = false;
            }
            if (captionDefault != 0) {
                captionText = null;
            }
            boolean isEnabled;
            // A null enabled gives an alpha target of 1 and no toggle, which is how MASTER
            // appears.
            if (enabled != null) {
                isEnabled = enabled;
            } else {
                isEnabled = true;
            }
            // alpha targets 1.0 when enabled and 0.35 when not, from m.e_2.a with a spec built
            // from 120 and the label "sectionAlpha"; it is applied to the content box only, so the
            // title and toggle are not faded.
            h2_2 alpha = m.e_2.a(isEnabled ? 1.0F : 0.35F, m.d_2.i(120, null, 6), "sectionAlpha", composer, 3120);
            w.d_2 shape = AppScreens.spacing;
            d1.p_2 clipped = h1.g_2.b(modifier, shape);
            long background = raised ? ColorPalette.colorPanelRaised : ColorPalette.colorPanel;
            k1.g0_2 rectangle = k1.x_2.b;
            d1.p_2 filled = o.m_2.c(clipped, background, rectangle);
            float borderWidth = 1;
            d1.p_2 bordered = o.m_2.d(borderWidth,
                    isEnabled && highlighted ? ColorPalette.colorHighlight : ColorPalette.colorOutline, filled, shape);
            float padding = 8;
            d1.p_2 padded = t.b_2.k(bordered, padding, padding);
            t.u_2 columnPolicy = t.s_2.a(t.h_2.c, d1.b_2.o, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            h1_2 locals = composer.l();
            d1.p_2 materialized = d1.a_2.c(padded, composer);
            d2.g_2.a.getClass();
            d2.a0_2 constructor = d2.f_2.b;
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            d2.e_2 setMeasurePolicy = d2.f_2.e;
            n0.p_2.A(setMeasurePolicy, columnPolicy, composer);
            d2.e_2 setLocals = d2.f_2.d;
            n0.p_2.A(setLocals, locals, composer);
            Integer keyHashValue = keyHash;
            d2.e_2 setKeyHash = d2.f_2.f;
            n0.p_2.A(setKeyHash, keyHashValue, composer);
            d2.d_2 initNode = d2.f_2.g;
            n0.p_2.v(composer, initNode);
            d2.e_2 setModifier = d2.f_2.c;
            n0.p_2.A(setModifier, materialized, composer);
            d1.m_2 base = d1.m_2.a;
            // The first child of the column is a strip built from borderWidth and 10 and filled
            // with colorGlow, above the title.
            t.l_2.a(o.m_2.c(t.b_2.l(z0_2.c(z0_2.b(base, 1.0F), borderWidth), 10, 0.0F, 2), ColorPalette.colorGlow,
                    rectangle), composer, 0);
            t.b_2.d(z0_2.c(base, 3), composer);
            if (stacked) {
                composer.a0(-697207083);
                v1_2.b(title, null, 0L, 0L, null, 0L, 0L, 0, false, 2, 0,
                        o2.m0_2.a(TextStyles.TitleStyle, ColorPalette.colorTitle, 0L, null, null, 0L, 0L, null,
                                16777214),
                        composer, 6, 24576, 114686);
                t.b_2.d(z0_2.c(base, 5), composer);
                // The toggle's flags are dirty >> 3 & 0x7e: enabled's 32 or 16 becomes 4 or 2 and
                // onToggle's 256 or 128 becomes 32 or 16, the pairs onOffToggle reads.
                if (enabled != null && onToggle != null) {
                    composer.a0(116064769);
                    onOffToggle(enabled, onToggle, composer, dirty >> 3 & 0x7e);
                } else {
                    composer.a0(-696921976);
                }
                composer.p(false);
                composer.p(false);
            } else {
                composer.a0(-696877274);
                d1.p_2 headerModifier = z0_2.b(base, 1.0F);
                d1.f_2 centerVertically = d1.b_2.n;
                // The non-stacked header is a row built from base with 1.0F and t.h_2.f, holding
                // the title and the toggle on one line.
                t.w0_2 headerPolicy = t.v0_2.a(t.h_2.f, centerVertically, composer, 54);
                int headerKeyHash = Long.hashCode(composer.T);
                h1_2 headerLocals = composer.l();
                d1.p_2 headerMaterialized = d1.a_2.c(headerModifier, composer);
                composer.c0();
                if (composer.S) {
                    composer.k(constructor);
                } else {
                    composer.m0();
                }
                n0.p_2.A(setMeasurePolicy, headerPolicy, composer);
                n0.p_2.A(setLocals, headerLocals, composer);
                b.b_2.s(headerKeyHash, composer, setKeyHash, composer, initNode);
                n0.p_2.A(setModifier, headerMaterialized, composer);
                v1_2.b(title, null, 0L, 0L, null, 0L, 0L, 0, false, 1, 0,
                        o2.m0_2.a(TextStyles.TitleStyle, ColorPalette.colorTitle, 0L, null, null, 0L, 0L, null,
                                16777214),
                        composer, 6, 24576, 114686);
                if (enabled != null && onToggle != null) {
                    composer.a0(-1326712599);
                    onOffToggle(enabled, onToggle, composer, dirty >> 3 & 0x7e);
                } else {
                    composer.a0(1821619872);
                }
                composer.p(false);
                // Closing order matters here: the toggle's bracket, then the header row, then the
                // a0 bracket of the non-stacked branch.
                composer.p(true);
                composer.p(false);
            }
            t.b_2.d(z0_2.c(base, 6), composer);
            d1.p_2 contentWidth = z0_2.b(base, 1.0F);
            if (!(1.0F > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero");
            }
            // alpha is applied through h1.g_2.a after the weight, so only this box fades; the
            // content is drawn through t.b_2.a and g0.g_2 tag 3 with the alignment named center.
            d1.p_2 contentModifier = h1.g_2.a(contentWidth.d(new t.k0_2(1.0F, true)),
                    ((Number) alpha.getValue()).floatValue());
            d1.g_2 center = d1.b_2.h;
            b2.q0_2 boxPolicy = t.l_2.d(center, false);
            int boxKeyHash = Long.hashCode(composer.T);
            h1_2 boxLocals = composer.l();
            d1.p_2 boxMaterialized = d1.a_2.c(contentModifier, composer);
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            n0.p_2.A(setMeasurePolicy, boxPolicy, composer);
            n0.p_2.A(setLocals, boxLocals, composer);
            b.b_2.s(boxKeyHash, composer, setKeyHash, composer, initNode);
            n0.p_2.A(setModifier, boxMaterialized, composer);
            t.b_2.a(z0_2.c, center, x0.j_2.d(-1191959475, new g0.g_2(3, content), composer), composer, 3126, 4);
            composer.p(true);
            // captionText is null whenever bit 0x80 of defaults was set or the caller passed null,
            // and then nothing is drawn; otherwise dirty >> 21 & 0xe turns caption's 8388608 or
            // 4194304 into 4 or 2 for v1_2.b, and t.b0_2(end) places it.
            if (captionText != null) {
                composer.a0(-696068639);
                o2.m0_2 labelStyle = TextStyles.LabelStyle;
                long captionColor = ColorPalette.colorLabel;
                d1.e_2 end = d1.b_2.p;
                v1_2.b(captionText, new t.b0_2(end), captionColor, 0L, null, 0L, 0L, 0, false, 0, 0, labelStyle,
                        composer, dirty >> 21 & 0xe, 0, 131064);
                composer.p(false);
            } else {
                composer.a0(-695867480);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.V();
        }
        n1_2 scope = composer.t();
        if (scope != null) {
            // MixerStripUpdate receives the values after defaults were applied on a body pass,
            // together with the original changed and defaults.
            scope.d = new MixerStripUpdate(title, enabled, onToggle, modifier, highlighted, raised, stacked,
                    captionText, content, changed, defaults);
        }
    }

    /**
     * Draws one strip filled with ColorPalette.colorDivider; tabRow places two of them between
     * panels. With no arguments of its own, composer.S gets changed != 0 instead of a pair test.
     */
    public static final void midiStatusPanel(n0.e0_2 composer, int changed) {
        composer.b0(-1563443404);
        if (composer.S(changed & 1, changed != 0)) {
            t.l_2.a(o.m_2.c(t.b_2.l(z0_2.i(d1.m_2.a, 1).d(z0_2.b), 0.0F, 12, 1), ColorPalette.colorDivider,
                    k1.x_2.b), composer, 0);
        } else {
            composer.V();
        }
        n1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new o2.y_2(changed, 18);
        }
    }

    /**
     * Settings dialog: confirm slot ScreenLambda 9, dismiss button ScreenLambda 10, body
     * ScreenLambda 11, and ScreenCallback 11 when closed.
     */
    public static final void settingsDialog(StageViewModel viewModel, n0.e0_2 composer, int changed) {
        composer.b0(-1337043113);
        int dirty = (composer.h(viewModel) ? 4 : 2) | changed;
        int notChanged = 0;
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            int viewModelDirty = dirty & 0xe;
            int effectInvalid = viewModelDirty != 4 && !composer.h(viewModel) ? 0 : 1;
            Object effect = composer.P();
            n0.e_2 empty = n0.j_2.a;
            if (effectInvalid != 0 || effect == empty) {
                // The effect object is rebuilt only when the viewModel bits or
                // composer.h(viewModel) mark a change. It is then handed to n0.p_2.e together with
                // Unit.INSTANCE.
                effect = new i0.q_2(viewModel, null, 1);
                composer.j0(effect);
            }
            n0.p_2.e((Function2) effect, Unit.INSTANCE, composer);
            int dismissInvalid = viewModelDirty == 4 || composer.h(viewModel) ? 1 : notChanged;
            Object onDismiss = composer.P();
            if (dismissInvalid != 0 || onDismiss == empty) {
                onDismiss = new ScreenCallback(viewModel, 11);
                composer.j0(onDismiss);
            }
            alertDialog("Ajustes", (Function0) onDismiss, x0.j_2.d(490086625, new ScreenLambda(viewModel, 9), composer),
                    x0.j_2.d(1983999074, new ScreenLambda(viewModel, 10), composer),
                    x0.j_2.d(-817055773, new ScreenLambda(viewModel, 11), composer), composer, 28038,
                    0);
        } else {
            composer.V();
        }
        n1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ScreenLambda(viewModel, changed, 12);
        }
    }

    /**
     * Caption box: 4 of spacing below, a rounded shape from 8 filled with colorCaption and
     * bordered with colorDivider, 12 and 6 of padding, and the text in colorHint at size 11. Only
     * text is checked, through composer.f.
     */
    public static final void caption(String text, n0.e0_2 composer, int changed) {
        composer.b0(-592644699);
        int dirty = changed | (composer.f(text) ? 4 : 2);
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            d1.p_2 spaced = t.b_2.n(d1.m_2.a, 0.0F, 0.0F, 0.0F, 4, 7);
            float radius = 8;
            d1.p_2 filled = o.m_2.c(h1.g_2.b(spaced, w.e_2.a(radius)), ColorPalette.colorCaption, k1.x_2.b);
            d1.p_2 padded = t.b_2.k(o.m_2.d(1, ColorPalette.colorDivider, filled, w.e_2.a(radius)), 12, 6);
            b2.q0_2 boxPolicy = t.l_2.d(d1.b_2.d, false);
            int keyHash = Long.hashCode(composer.T);
            h1_2 locals = composer.l();
            d1.p_2 materialized = d1.a_2.c(padded, composer);
            d2.g_2.a.getClass();
            d2.a0_2 constructor = d2.f_2.b;
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            n0.p_2.A(d2.f_2.e, boxPolicy, composer);
            n0.p_2.A(d2.f_2.d, locals, composer);
            Integer keyHashValue = keyHash;
            n0.p_2.A(d2.f_2.f, keyHashValue, composer);
            n0.p_2.v(composer, d2.f_2.g);
            n0.p_2.A(d2.f_2.c, materialized, composer);
            v1_2.b(text, null, ColorPalette.colorHint, h6.a_2.p(11), null, 0L, 0L, 0, false, 0, 0, null, composer,
                    dirty & 0xe | 0x6000, 0,
                    262122);
            composer.p(true);
        } else {
            composer.V();
        }
        n1_2 scope = composer.t();
        if (scope != null) {
            // This two-argument ViewModelTitle stores text and changed; the other ViewModelTitle
            // calls in this class pass a tag and a byte instead.
            scope.d = new ViewModelTitle(text, changed);
        }
    }

    /** Maps values from 30 upward onto 0..1 on a logarithmic scale spanning a 600:1 range. */
    public static final float logPosition(float value) {
        // Examples: 30 gives ratio 1, raised to 1.0001, so the result is about 0.000016; 540 gives
        // ratio 18 and ln 18 / ln 600 ≈ 0.452; 18000 gives ratio 600 and exactly 1. Anything below
        // 30, zero or negative raises the ratio to 1.0001 so the log stays positive, and values
        // above 18000 are clamped to 1 by coerceIn.
        float ratio = value / 30.0F;
        return RangesKt.coerceIn((float) Math.log(ratio < 1.0001F ? 1.0001F : ratio) / (float) Math.log(600.0F), 0.0F, 1.0F);
    }

    /** textButton under the names the dialogs' plain buttons call it by. */
    public static final void simpleButton(String text, Function0 onClick, n0.e0_2 composer, int changed) {
        textButton(text, onClick, composer, changed);
    }

    public static final void actionButton(String text, Function0 onClick, n0.e0_2 composer, int changed) {
        // Same delegation as simpleButton; changed is forwarded untouched, so textButton's bit
        // layout applies under both names.
        textButton(text, onClick, composer, changed);
    }

    /** filledButton under the name the dialogs' confirm buttons call it by. */
    public static final void textButton(String text, boolean enabled, Function0 onClick, n0.e0_2 composer, int changed,
            int defaults) {
        // Picked over the four-argument textButton by its boolean and defaults parameters; all six
        // arguments are forwarded, so defaults bit 2 still forces enabled to true in filledButton.
        filledButton(text, enabled, onClick, composer, changed, defaults);
    }
}
