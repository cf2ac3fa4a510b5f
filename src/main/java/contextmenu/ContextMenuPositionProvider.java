/*
 * Positions a context menu relative to its anchor node. The offset is the stored offset mapped
 * from the anchor's last laid-out coordinates into the popup's coordinates. The popup rectangle
 * comes from rectOf with that offset and 0L, and the bounds come from NodeState.menuData on the
 * owner.
 */
package contextmenu;

import kotlin.NoWhenBranchMatchedException;
import layout.LookupKey;

import menu.ValueLookup;

import geometry.Rect2;

import textmenu.MenuData;

import checks.Preconditions;

import common.CollectionUtils;


public final class ContextMenuPositionProvider implements ValueLookup {
	
	public final ContextMenuModifierNode owner;
	public final long offset;

	public ContextMenuPositionProvider(ContextMenuModifierNode owner, long offset){
		this.owner = owner;
		this.offset = offset;
	}

	@Override
	public final Rect2 calculatePopupPosition(LookupKey popupSize) {
		return CollectionUtils.rectOf(calculateOffset(popupSize), 0L);
	}

	@Override
	public final long calculateOffset(LookupKey popupSize) {
		LookupKey local = (LookupKey) owner.menuState.getValue();
		// Opening a menu before the anchor's first layout is a hard failure. The throw after fail
		// makes sure the method cannot fall through to a null position.
		if (local == null) {
			Preconditions.fail("Tried to open context menu before the anchor was placed.");
			throw new NoWhenBranchMatchedException();
		}
		return popupSize.localPositionOf(local, offset);
	}

	@Override
	public final MenuData getBounds() {
		return NodeState.menuData(owner);
	}
}
