/*
 * Wrapper whose variant picks which button is drawn with the stored label and click callback: 0
 * draws a text button, 1 a dialog button, and any other value the primary library button.
 */
package app.midi.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TourNavigationButton implements Function2 {
    public TourNavigationButton(String label, Function0 onClick, int use, int i) {
		variant=i;
		this.label = label;
		this.onClick = onClick;
    }
	
	public final int variant;
	public final String label;
	public final Function0 onClick;

	@Override
	public final Object invoke(Object p1, Object p2) {
		switch(variant){
		default:{
		// The primary button gets the flag 1 through n0.p_2.B, while the other two variants get 7.
		int changed =1; LibraryScreens.primaryButton(label, onClick, (n0.e0_2)p1, n0.p_2.B(changed)); break; }
		case 1:{
		int changed =7; AppScreens.dialogButton(label, onClick, (n0.e0_2)p1, n0.p_2.B(changed)); break; }
			case 0:{
		int changed =7; AppScreens.textButton(label, onClick, (n0.e0_2)p1, n0.p_2.B(changed)); break; }
		}
		return Unit.INSTANCE;}
}
