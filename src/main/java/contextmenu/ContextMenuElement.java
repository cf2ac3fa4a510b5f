/*
 * Describes a context menu layout in the modifier tree. create builds a ContextMenuLayoutNode that
 * holds the MenuContent and delegates to a ContextMenuItemNode, whose ListFormatter content refers
 * back to that layout node. update replaces only the MenuContent and leaves the delegate in place.
 * equals compares the MenuContent by reference.
 */
package contextmenu;

import support.ListFormatter;

import handlers.MenuContent;

import modifier.ModifierNode;
import nodes.NodeElement;

final class ContextMenuElement extends NodeElement {

	public final MenuContent state;

	public ContextMenuElement(MenuContent state) {
		this.state = state;
	}

	@Override
	public final ModifierNode create() {
		var node = new ContextMenuLayoutNode();
		node.state = state;

		ListFormatter content = new ListFormatter(2, node);
		ContextMenuItemNode item = new ContextMenuItemNode();
		item.content = content;
		node.delegate(item);
		return node;
	}

	@Override
	public final boolean equals(Object other) {
		if (this != other) {
			if (!(other instanceof ContextMenuElement)) return false;
			MenuContent otherState = ((ContextMenuElement) other).state;
			if (this.state != otherState) return false;
		}
		return true;
	}

	@Override
	public final void update(ModifierNode modifierNode) {
		var node = (ContextMenuLayoutNode) modifierNode;
		node.state = state;
	}

	@Override
	public final int hashCode() {
		return state.hashCode();
	}
}
