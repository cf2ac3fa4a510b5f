/*
 * Describes a context menu anchor in the modifier tree. create builds a ContextMenuModifierNode
 * around the PreShowHandler, and update writes the current handler into an existing node. equals
 * compares the handler by reference, while hashCode uses the handler's own hashCode.
 */
package contextmenu;

import state.PreShowHandler;

import modifier.ModifierNode;
import nodes.NodeElement;

final class ContextMenuAnchorElement extends NodeElement {
	public final PreShowHandler anchor;

	public ContextMenuAnchorElement(PreShowHandler anchor){
		this.anchor = anchor;
	}

	@Override
	public final ModifierNode create(){
		return new ContextMenuModifierNode(anchor);
	}

	@Override
	public final boolean equals(Object other){
		if (this != other) {
			if (!(other instanceof ContextMenuAnchorElement)) return false;

			PreShowHandler otherAnchor = ((ContextMenuAnchorElement)other).anchor;
			if (this.anchor != otherAnchor) return false;
		}
		return true;
	}

	@Override
	public final void update(ModifierNode o){
		var node = (ContextMenuModifierNode) o;
		node.state = anchor;
	}

	@Override
	public final int hashCode(){
		return anchor.hashCode();
	}
}
