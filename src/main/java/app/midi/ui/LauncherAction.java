/*
 * Click callback that starts the stored activity-result launcher with an input chosen by mode,
 * which is fixed at construction.
 */
package app.midi.ui;

import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Mode 0 passes a suggested file name, mode 1 a list of MIME types, and any other value null.
 */
public final class LauncherAction implements Function0 {
	public final int mode;

	public LauncherAction(ManagedActivityResultLauncher launcher, int i) {
		mode=i;
		this.launcher = launcher;
	}

	public final ManagedActivityResultLauncher launcher;

		@Override
		public final Object invoke() {
		switch(mode){
					default:{
					this.launcher.launch(null);
					break;
				}
					case 1:{
				String [] types=new String[]{"application/json","text/plain","*/*"};
					this.launcher.launch(types);
					break;
					}
		  		case 0:{
					// A fixed .json file name is passed as the launch input.
					this.launcher.launch("obystage-programs.json");
					break;
					}
	   	}
		return Unit.INSTANCE; 
	}
}
