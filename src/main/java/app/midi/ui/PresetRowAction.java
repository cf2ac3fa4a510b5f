/*
 * Turns a tap on a preset row into a StageViewModel call, using the Preset passed in for its id
 * and, except when loading, its name. Loading acts at once. The other modes only set a dialog
 * through setActiveDialog and leave the actual change to that dialog.
 */
package app.midi.ui;

import app.engine.StageViewModel;
import app.engine.RenamePreset;
import app.engine.ConfirmUpdatePreset;
import app.engine.ConfirmDeletePreset;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import presets.model.Preset;

/**
 * Mode 0 loads the preset directly. Modes 1 and 2 set a rename or confirm-update action, and any
 * other value a confirm-delete action, each carrying the preset's id and name.
 */
public final class PresetRowAction implements Function0 {
    public PresetRowAction(StageViewModel viewModel, Preset item, int i) {
		this.viewModel = viewModel;
		this.item = item;
		this.mode=i;
    }
	public final int mode;
	public final StageViewModel viewModel;
    public final Preset item;


            @Override
            public final Object invoke() {
			switch(mode){
			case 0:{ 
					// Only the id is used on this path; the preset name is not read.
					viewModel.loadPreset(item.id);
				break;}
				case 1:{
				viewModel.setActiveDialog(new RenamePreset(item.id, item.name));
				break;}
				case 2:{
				viewModel.setActiveDialog(new ConfirmUpdatePreset(item.id, item.name));
				break;}
				default:{
				viewModel.setActiveDialog(new ConfirmDeletePreset(item.id, item.name));
				break;}
					}
			return Unit.INSTANCE; }
}
