/*
 * Content lambda for the tour's buttons, where the variant set at construction picks how the label
 * is drawn. Variant 0 uses the action text color with weight h, variant 1 uses the secondary text
 * color with the default weight, and any other value uses the default color with weight h, all at
 * size 12. In every branch, when c.S returns false for the change flags, no text is drawn and c.V
 * is called instead.
 */
package app.midi.ui;

import k0.v1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class TourButtonContent implements Function3 {
    public TourButtonContent(String label, int i) {
this.variant=i; this.label = label; }
    public final int variant;
    public final String label;

	
	@Override
public final Object invoke(Object p1, Object p2, Object p3) {
        switch(variant){
            case 0:{
				t.x0_2 buttonRowScope=(t.x0_2) p1;
				n0.e0_2 c=(n0.e0_2)p2;
				int i=(Integer)p3;

    Intrinsics.checkNotNullParameter(buttonRowScope, "$this$TextButton");
    // Example: i = 16 gives (i & 17) == 16, so the second argument to S is false.
    if (c.S(i & 1, (i & 17) != 16)) {
        long labelColor = ColorPalette.actionText;
        long size = h6.a_2.p(12);
        s2.k_2 textWeight = s2.k_2.h;
		v1_2.b(this.label, null, labelColor, size, textWeight, 0L, 0L, 0, false, 0, 0, null, c, 1597440, 0, 262058);
    } else {
        c.V();
    }
    return Unit.INSTANCE;}
			case 1:{
t.x0_2 buttonRowScope=(t.x0_2) p1;
n0.e0_2 c=(n0.e0_2)p2;
int i=(Integer)p3;

    Intrinsics.checkNotNullParameter(buttonRowScope, "$this$TextButton");
    if (c.S(i & 1, (i & 17) != 16)) {
        long labelColor = ColorPalette.secondaryText;
        long size = h6.a_2.p(12);
		v1_2.b(this.label, null, labelColor, size, null, 0L, 0L, 0, false, 0, 0, null, c, 24576, 0, 262122);
} else c.V();
    return Unit.INSTANCE; }
			default:{
t.x0_2 buttonRowScope=(t.x0_2) p1;
n0.e0_2 c=(n0.e0_2)p2;
int i=(Integer)p3;

Intrinsics.checkNotNullParameter(buttonRowScope, "$this$Button");
if (c.S(i & 1, (i & 17) != 16)) {
    long size = h6.a_2.p(12);
    s2.k_2 textWeight = s2.k_2.h;
	v1_2.b(this.label, null, 0L, size, textWeight, 0L, 0L, 0, false, 0, 0, null, c, 1597440, 0, 262062);
} else c.V(); return Unit.INSTANCE; }
		}
	}
}
