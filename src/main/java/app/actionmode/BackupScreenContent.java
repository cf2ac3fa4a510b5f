/*
 * Supplies small composable and scroll callbacks as one two-argument function whose switchId picks
 * the body that invoke runs, with first, second and third holding the values each body casts back.
 * Every branch except 5 takes a Composer and a changed-flags integer, then emits layout nodes or
 * delegates to AppScreens, MidiMappingScreensKt or LayoutScreens. Branch 2 builds a backup panel
 * from StageViewModel state: the preset list, a warning row for invalid presets, save and
 * factory-restore buttons, and export and import buttons wired to activity-result launchers.
 * Branch 5 is not composable; it forwards a float to a scroll dispatcher and records how much of
 * it was consumed.
 */
package app.actionmode;

import androidx.activity.compose.ManagedActivityResultLauncher;
import app.engine.StageViewModel;
import app.engine.ViewModelTask;
import app.midi.MidiCell;
import app.midi.ui.AppScreens;
import app.midi.ui.ColorPalette;
import app.midi.ui.MidiMappingScreensKt;
import app.midi.ui.LauncherAction;
import app.midi.ui.SynthTextStyles;
import app.pack.util.LayoutHolder;
import kotlin.Unit;
import changes.ChangeList;
import checks.Preconditions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.FloatRef;
import composable.Content;
import dialogs.DialogAction;
import foundation.FoundationModifiers;
import gestures.ScrollController;
import gestures.ScrollHandler;
import graphics.Shapes;
import kotlin.text.StringsKt;
import layout.Arrangements;
import layout.BoxKt;
import layout.ColumnKt;
import layout.ColumnMeasure;
import layout.HorizontalArrangement;
import layout.RowKt;
import layout.RowMeasure;
import layout.SizeModifiers;
import layout.Spacing;
import layout.WeightModifier;
import material.TextKt;
import measure.MeasurePolicy;
import measure.PositionModifiers;
import presets.model.Preset;
import node.ComposeNodeSetters;
import node.ConstructorFn;
import node.NodeInit;
import node.NodeSetter;
import presets.PresetStore;
import runtime.CollectedState;
import runtime.Composer;
import runtime.ComposerConstants;
import runtime.EmptyValue;
import runtime.LocalMap;
import runtime.Observable;
import runtime.ReadOnlyState;
import runtime.Updater;
import screens.LayoutScreens;
import ui.Alignments;
import ui.ComposedModifiers;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;
import units.TextUnits;

import java.util.Iterator;
import java.util.List;

/**
 * Each instance is tied to one branch at construction, and the constructors differ in which field
 * receives each argument, so a value stored in the wrong field or under the wrong switchId fails
 * with a ClassCastException when invoke casts it.
 */
public final class BackupScreenContent implements Function2 {
    /**
     * Selects the branch of invoke; values 0 to 5 have their own cases and any other value reaches
     * the LayoutHost branch.
     */
    public final int switchId;
    /**
     * The three value fields have no single type: each branch casts them to what it needs, so
     * first is a Modifier in branch 0 but a StageViewModel in branches 2 and 3.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds the rename-button branch 3; the name goes into third and its observable text into
     * second, matching the casts in that branch.
     */
    public BackupScreenContent(StageViewModel viewModel, String name, Observable nameState) {
        this.switchId = 3;
        this.first = viewModel;
        this.third = name;
        this.second = nameState;
    }

    /**
     * Builds the mapping-row branch 4 in a different order from the parameter list: modifier in
     * first, view model in second, cell in third.
     */
    public BackupScreenContent(StageViewModel viewModel, MidiCell cell, d1.p_2 modifier, int changed) {
        this.switchId = 4;
        this.second = viewModel;
        this.third = cell;
        this.first = modifier;
    }

    /**
     * The caller picks switchId and must pass the values in the field order that branch reads.
     */
    public BackupScreenContent(Object first, Object second, Object third, int switchId) {
        this.switchId = switchId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public BackupScreenContent(Object first, Object second, Object third, int changed, int switchId) {
        this.switchId = switchId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchId) {
            case 0: {
                Modifier modifier = (Modifier) this.first;
                Observable state = (Observable) this.second;
                Content content = (Content) this.third;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // The body runs only when shouldExecute allows it, given the force bit 0 and
                // whether the low two bits differ from 2; otherwise skipToGroupEnd keeps the
                // content emitted last time.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The positioning callback is remembered, so the same StateSetter is reused
                    // across recompositions; it writes each reported position value into state.
                    Object onPositioned = composer.rememberedValue();
                    if (onPositioned == ComposerConstants.Empty) {
                        onPositioned = new StateSetter(state, 0);
                        composer.updateRememberedValue(onPositioned);
                    }
                    Modifier positioned = PositionModifiers.onGloballyPositioned(modifier, (Function1) onPositioned);
                    // The box node is emitted by hand: create or reuse the node, set its measure
                    // policy, locals, key hash and modifier, run content as its child, then close
                    // the node with end(true).
                    MeasurePolicy boxPolicy = BoxKt.boxPolicy(Alignments.TOP_START, true);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap locals = composer.currentLocals();
                    Modifier materialized = ComposedModifiers.materialize(positioned, composer);
                    ConstructorFn constructor = ComposeNodeSetters.CONSTRUCTOR;
                    composer.startReusableNode();
                    // createNode runs only while inserting; on recomposition useNode keeps the
                    // node already in place.
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ComposeNodeSetters.SET_MEASURE_POLICY, boxPolicy, composer);
                    Updater.set(ComposeNodeSetters.SET_LOCALS, locals, composer);
                    Updater.set(ComposeNodeSetters.SET_KEY_HASH, Integer.valueOf(keyHash), composer);
                    Updater.apply(composer, ComposeNodeSetters.APPLY_KEY_HASH);
                    Updater.set(ComposeNodeSetters.SET_MODIFIER, materialized, composer);
                    content.invoke(composer, 0);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String label = (String) this.first;
                Function1 onChange = (Function1) this.second;
                String value = (String) this.third;
                Composer composer = (Composer) obj;
                // Delegates with fixed flags from updateChangedFlags instead of the incoming obj2.
                AppScreens.presetNameField(label, onChange, value, composer, Updater.updateChangedFlags(49));
                break;
            }
            case 2: {
                StageViewModel viewModel = (StageViewModel) this.first;
                ManagedActivityResultLauncher exportLauncher = (ManagedActivityResultLauncher) this.second;
                ManagedActivityResultLauncher importLauncher = (ManagedActivityResultLauncher) this.third;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                boolean shouldRun = (changed & 3) != 2;
                int force = changed & 1;
                ChangeList changeList = composer.changeList;
                if (composer.shouldExecute(force, shouldRun)) {
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    // The panel column has width 430, heightIn bounds of 0 and 360, and a
                    // remembered vertical scroll state.
                    Modifier columnModifier = FoundationModifiers.verticalScroll(
                            SizeModifiers.heightIn(SizeModifiers.width(modifierCompanion, 430), 0.0F, 360, 1),
                            FoundationModifiers.rememberScrollState(composer));
                    ColumnMeasure columnPolicy = ColumnKt.columnPolicy(Arrangements.TOP, Alignments.START, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap locals = composer.currentLocals();
                    Modifier materialized = ComposedModifiers.materialize(columnModifier, composer);
                    ConstructorFn constructor = ComposeNodeSetters.CONSTRUCTOR;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ComposeNodeSetters.SET_MEASURE_POLICY, columnPolicy, composer);
                    Updater.set(ComposeNodeSetters.SET_LOCALS, locals, composer);
                    Updater.set(ComposeNodeSetters.SET_KEY_HASH, Integer.valueOf(keyHash), composer);
                    Updater.apply(composer, ComposeNodeSetters.APPLY_KEY_HASH);
                    Updater.set(ComposeNodeSetters.SET_MODIFIER, materialized, composer);
                    // Each preset gets one presetRow inside this replace group; an empty list
                    // emits no rows here.
                    composer.startReplaceGroup(1180536096);
                    CollectedState presetState = viewModel.presetList;
                    PresetStore fileStore = viewModel.programStore;
                    Iterator iterator = ((List) presetState.getValue()).iterator();
                    while (iterator.hasNext()) {
                        AppScreens.presetRow(viewModel, (Preset) iterator.next(), composer, 8);
                    }
                    composer.end(false);
                    // The empty message and the non-empty case each open a replace group with its
                    // own key and both close at the shared end(false), so the composer can tell
                    // which case was shown on the previous pass.
                    if (((List) viewModel.presetList.getValue()).isEmpty()) {
                        composer.startReplaceGroup(1180538693);
                        TextKt.text("No hay presets.", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                                SynthTextStyles.SMALL, composer, 6, 0, 131070);
                    } else {
                        composer.startReplaceGroup(-2057962934);
                    }
                    composer.end(false);
                    // Counts presets the store reports as invalid; with 0 the warning row is
                    // skipped and an empty replace group is emitted instead.
                    int corruptCount = fileStore.findInvalidPresets().size();
                    EmptyValue empty = ComposerConstants.Empty;
                    if (corruptCount > 0) {
                        // Row telling how many damaged files are hidden, with a quarantine action
                        composer.startReplaceGroup(-2057908126);
                        Spacing.spacer(SizeModifiers.height(modifierCompanion, 8), composer);
                        RowMeasure warningRowPolicy = RowKt.rowPolicy(Arrangements.START, centerVertically, composer, 48);
                        int warningKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap warningLocals = composer.currentLocals();
                        Modifier warningModifier = ComposedModifiers.materialize(modifierCompanion, composer);
                        ConstructorFn warningConstructor = ComposeNodeSetters.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(warningConstructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(ComposeNodeSetters.SET_MEASURE_POLICY, warningRowPolicy, composer);
                        Updater.set(ComposeNodeSetters.SET_LOCALS, warningLocals, composer);
                        Updater.set(ComposeNodeSetters.SET_KEY_HASH, Integer.valueOf(warningKeyHash), composer);
                        Updater.apply(composer, ComposeNodeSetters.APPLY_KEY_HASH);
                        Updater.set(ComposeNodeSetters.SET_MODIFIER, warningModifier, composer);
                        // With 3 invalid presets the message reads "3 archivo(s) dañado(s) no se
                        // muestran.".
                        String message = fileStore.findInvalidPresets().size() + " archivo(s) da\u00f1ado(s) no se muestran.";
                        long messageColor = ColorPalette.SECONDARY_TEXT;
                        long messageSize = TextUnits.sp(11);
                        if (!(1.0F > 0.0)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                        }
                        // A weight of 1.0 with fill true gives the message all the row width left
                        // over, pushing the Cuarentena button to the right end.
                        TextKt.text(message, new WeightModifier(1.0F, true), messageColor, messageSize, null, 0L, 0L, 0,
                                false, 0, 0, null, composer, 24576, 0, 262120);
                        // The remembered ViewModelTask is rebuilt only when the view model
                        // instance changes or nothing was remembered yet; the save and restore
                        // actions below follow the same pattern.
                        boolean viewModelChanged = composer.changedInstance(viewModel);
                        Object quarantineAction = composer.rememberedValue();
                        if (viewModelChanged || quarantineAction == empty) {
                            quarantineAction = new ViewModelTask(viewModel, 24);
                            composer.updateRememberedValue(quarantineAction);
                        }
                        AppScreens.actionButton("Cuarentena", (kotlin.jvm.functions.Function0) quarantineAction, composer, 6);
                        // end(true) closes the row node and end(false) closes its replace group,
                        // in that order.
                        composer.end(true);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-2057439158);
                        composer.end(false);
                    }
                    Spacing.spacer(SizeModifiers.height(modifierCompanion, 10), composer);
                    // A full-width box of height 1 filled with the divider color separates the
                    // preset list from the action rows.
                    BoxKt.box(FoundationModifiers.background(
                            SizeModifiers.height(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F), 1),
                            ColorPalette.DIVIDER, Shapes.RECTANGLE), composer, 0);
                    Modifier saveRowPadding = Spacing.padding(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, 4,
                            0.0F, 0.0F, 13);
                    HorizontalArrangement start = Arrangements.START;
                    RowMeasure saveRowPolicy = RowKt.rowPolicy(start, centerVertically, composer, 48);
                    int saveRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap saveRowLocals = composer.currentLocals();
                    Modifier saveRowModifier = ComposedModifiers.materialize(saveRowPadding, composer);
                    ConstructorFn rowConstructor = ComposeNodeSetters.CONSTRUCTOR;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(rowConstructor);
                    } else {
                        composer.useNode();
                    }
                    // These setters and the constructor are held in locals so the transfer row
                    // below can reuse them.
                    NodeSetter setMeasurePolicy = ComposeNodeSetters.SET_MEASURE_POLICY;
                    Updater.set(setMeasurePolicy, saveRowPolicy, composer);
                    NodeSetter setLocals = ComposeNodeSetters.SET_LOCALS;
                    Updater.set(setLocals, saveRowLocals, composer);
                    NodeSetter setKeyHash = ComposeNodeSetters.SET_KEY_HASH;
                    Updater.set(setKeyHash, Integer.valueOf(saveRowKeyHash), composer);
                    NodeInit applyKeyHash = ComposeNodeSetters.APPLY_KEY_HASH;
                    Updater.apply(composer, applyKeyHash);
                    NodeSetter setModifier = ComposeNodeSetters.SET_MODIFIER;
                    Updater.set(setModifier, saveRowModifier, composer);
                    boolean saveChanged = composer.changedInstance(viewModel);
                    Object saveAction = composer.rememberedValue();
                    if (saveChanged || saveAction == empty) {
                        saveAction = new ViewModelTask(viewModel, 25);
                        composer.updateRememberedValue(saveAction);
                    }
                    AppScreens.actionButton("Guardar como\u2026", (kotlin.jvm.functions.Function0) saveAction, composer, 6);
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // The weighted spacer takes the free width, so Guardar como… stays at the
                    // start and Restaurar fábrica moves to the end.
                    Spacing.spacer(new WeightModifier(1.0F, true), composer);
                    boolean restoreChanged = composer.changedInstance(viewModel);
                    Object restoreAction = composer.rememberedValue();
                    if (restoreChanged || restoreAction == empty) {
                        restoreAction = new ViewModelTask(viewModel, 26);
                        composer.updateRememberedValue(restoreAction);
                    }
                    AppScreens.actionButton("Restaurar f\u00e1brica", (kotlin.jvm.functions.Function0) restoreAction, composer, 6);
                    // Closes the save row before the transfer row starts; both rows are children
                    // of the column.
                    composer.end(true);
                    Modifier transferRowPadding = Spacing.padding(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F), 0.0F,
                            2, 0.0F, 0.0F, 13);
                    RowMeasure transferRowPolicy = RowKt.rowPolicy(start, centerVertically, composer, 48);
                    int transferRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap transferRowLocals = composer.currentLocals();
                    Modifier transferRowModifier = ComposedModifiers.materialize(transferRowPadding, composer);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(rowConstructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setMeasurePolicy, transferRowPolicy, composer);
                    Updater.set(setLocals, transferRowLocals, composer);
                    Updater.set(setKeyHash, transferRowKeyHash, composer);
                    Updater.apply(composer, applyKeyHash);
                    Updater.set(setModifier, transferRowModifier, composer);
                    // Export and import actions are keyed on their own launcher instances, not on
                    // the view model, so a new launcher gives a new action.
                    boolean exportChanged = composer.changedInstance(exportLauncher);
                    Object exportAction = composer.rememberedValue();
                    if (exportChanged || exportAction == empty) {
                        exportAction = new LauncherAction(exportLauncher, 0);
                        composer.updateRememberedValue(exportAction);
                    }
                    AppScreens.actionButton("Exportar\u2026", (kotlin.jvm.functions.Function0) exportAction, composer, 6);
                    Spacing.spacer(SizeModifiers.width(modifierCompanion, 8), composer);
                    boolean importChanged = composer.changedInstance(importLauncher);
                    Object importAction = composer.rememberedValue();
                    if (importChanged || importAction == empty) {
                        importAction = new LauncherAction(importLauncher, 1);
                        composer.updateRememberedValue(importAction);
                    }
                    AppScreens.actionButton("Importar\u2026", (kotlin.jvm.functions.Function0) importAction, composer, 6);
                    // The first end(true) closes the transfer row, the second the scrollable
                    // column opened at the top of this branch.
                    composer.end(true);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                StageViewModel viewModel = (StageViewModel) this.first;
                String name = (String) this.third;
                ReadOnlyState nameState = (Observable) this.second;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Enabled only while the observed name has a non-whitespace character, so ""
                    // or "  " disables Renombrar.
                    boolean enabled = !StringsKt.isBlank((String) nameState.getValue());
                    // The single | evaluates both checks on every pass, even when the first
                    // already reports a change.
                    boolean inputsChanged = composer.changedInstance(viewModel) | composer.changed(name);
                    Object renameAction = composer.rememberedValue();
                    // The rebuild is keyed on viewModel and name only; nameState is handed to the
                    // action but is not a key.
                    if (inputsChanged || renameAction == ComposerConstants.Empty) {
                        renameAction = new DialogAction(viewModel, name, nameState, 2);
                        composer.updateRememberedValue(renameAction);
                    }
                    AppScreens.filledButton("Renombrar", enabled, (Function0) renameAction, composer, 6, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                StageViewModel viewModel = (StageViewModel) this.second;
                MidiCell cell = (MidiCell) this.third;
                Modifier modifier = (Modifier) this.first;
                Composer composer = (Composer) obj;
                // Delegates with fixed flags, reading the fields in the order set by the
                // four-argument constructor.
                MidiMappingScreensKt.mappingRow(viewModel, cell, modifier, composer, Updater.updateChangedFlags(9));
                break;
            }
            case 5: {
                // Scrolls by the part of the new value that has not been consumed yet
                FloatRef consumed = (FloatRef) this.first;
                ScrollController controller = (ScrollController) this.second;
                ScrollHandler handler = (ScrollHandler) this.third;
                float value = ((Float) obj).floatValue();
                // Example: value 30 with consumed 10 asks for 20, which is direction-adjusted and
                // turned into an offset before dispatch to the handler's controller.
                long offset = controller.toOffset(controller.reverseIfNeeded(value - consumed.element));
                ScrollController target = handler.controller;
                // The dispatched result is converted back and reversed again, so consumed stays in
                // the same direction as value.
                float delta = controller.reverseIfNeeded(controller.toFloat(target.dispatchScroll(target.scope, offset, 1)));
                // If 15 of those 20 are used, consumed becomes 25 and a later call with value 30
                // asks for only 5.
                consumed.element += delta;
                break;
            }
            default: {
                Modifier modifier = (Modifier) this.first;
                LayoutHolder layoutHolder = (LayoutHolder) this.second;
                Content content = (Content) this.third;
                Composer composer = (Composer) obj;
                // Any switchId above 5 lands here and hosts content in LayoutHost with fixed
                // flags.
                LayoutScreens.LayoutHost(modifier, layoutHolder, content, composer, Updater.updateChangedFlags(385));
                break;
            }
        }
        // Branches 1, 4, 5 and the default break to this shared return.
        return Unit.INSTANCE;
    }
}
