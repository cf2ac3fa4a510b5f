/*
 * Provides three five-argument callbacks selected by switchId. Branches 0 and 1 run the same code:
 * they fill in change bits for a toolbar item, a value lookup and a click handler, then either
 * skip or draw the text selection toolbar. Any other switchId sends part of a text to a chosen
 * activity through the standard PROCESS_TEXT intent. Every branch returns Unit.
 */
package app.actionmode;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;
import lookup.ValueLookup;
import runtime.Composer;
import textlayout.TextConstants;
import toolbar.ToolbarItem;

public final class TextSelectionActions implements Function5 {
    public final int switchId;

    public TextSelectionActions(int switchId) {
        this.switchId = switchId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        switch (this.switchId) {
            case 0:
                ToolbarItem toolbarItem = (ToolbarItem) obj;
                ValueLookup valueLookup = (ValueLookup) obj2;
                Function0 onClick = (Function0) obj3;
                Composer composer = (Composer) obj4;
                int intValue = ((Integer) obj5).intValue();
                // Each parameter owns a two-bit slot (masks 6, 0x30, 0x180); only if the caller
                // left its slot empty does the composer compare, setting the upper bit (4, 32,
                // 256) when changed and the lower one (2, 16, 128) when not. Bits 8 and 0x40
                // switch the first two checks from equality to instance comparison.
                if ((intValue & 6) == 0) {
                    intValue |= ((intValue & 8) == 0 ? composer.changed(toolbarItem) : composer.changedInstance(toolbarItem)) ? 4 : 2;
                }
                if ((intValue & 0x30) == 0) {
                    intValue |= ((intValue & 0x40) == 0 ? composer.changed(valueLookup) : composer.changedInstance(valueLookup)) ? 32 : 16;
                }
                if ((intValue & 0x180) == 0) {
                    intValue |= composer.changedInstance(onClick) ? 256 : 128;
                }
                // Skipping needs the masked bits to equal 1170: three unchanged slots give
                // 2+16+128 = 146, the caller's flags must also carry bit 1024, and force bit 0
                // must be clear. Otherwise toolbar gets bits 1 to 9 of the flags, without the
                // force bit.
                if (!composer.shouldExecute(intValue & 1, (intValue & 0x493) != 1170)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    TextSelectionToolbar.toolbar(toolbarItem, valueLookup, onClick, composer, intValue & 0x3fe);
                    break;
                }
            case 1:
                ToolbarItem toolbarItem2 = (ToolbarItem) obj;
                ValueLookup valueLookup2 = (ValueLookup) obj2;
                Function0 onClick2 = (Function0) obj3;
                Composer composer2 = (Composer) obj4;
                int intValue2 = ((Integer) obj5).intValue();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((intValue2 & 8) == 0 ? composer2.changed(toolbarItem2) : composer2.changedInstance(toolbarItem2)) ? 4 : 2;
                }
                if ((intValue2 & 0x30) == 0) {
                    intValue2 |= ((intValue2 & 0x40) == 0 ? composer2.changed(valueLookup2) : composer2.changedInstance(valueLookup2)) ? 32 : 16;
                }
                if ((intValue2 & 0x180) == 0) {
                    intValue2 |= composer2.changedInstance(onClick2) ? 256 : 128;
                }
                if (!composer2.shouldExecute(intValue2 & 1, (intValue2 & 0x493) != 1170)) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    TextSelectionToolbar.toolbar(toolbarItem2, valueLookup2, onClick2, composer2, intValue2 & 0x3fe);
                    break;
                }
            default:
                // Sends the selected text to the chosen PROCESS_TEXT activity
                Context context = (Context) obj;
                ResolveInfo resolveInfo = (ResolveInfo) obj2;
                boolean readOnly = ((Boolean) obj3).booleanValue();
                CharSequence text = (CharSequence) obj4;
                long range = ((TextConstants) obj5).packed;
                // The packed range gives start and end indices; with text "hello world" and range
                // 6 to 11, selected is "world".
                String selected = text.subSequence(TextConstants.extractStart(range), TextConstants.extractEnd(range)).toString();
                Intent intent = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain")
                        .putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly);
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                // Setting the class name sends the intent straight to the activity in resolveInfo
                // rather than resolving it again.
                Intent activity = intent.setClassName(activityInfo.packageName, activityInfo.name);
                activity.putExtra("android.intent.extra.PROCESS_TEXT", selected);
                context.startActivity(activity);
                break;
        }
        return Unit.INSTANCE;
    }
}
