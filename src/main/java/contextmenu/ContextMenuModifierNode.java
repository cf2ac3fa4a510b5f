/*
 * Acts as the anchor node of a context menu. Its pointer input goes to a delegated
 * PointerInputNode driven by a kind 0 PointerHandler. Each layout pass stores the parent
 * coordinator in menuState, which stays null until the first layout and is read later to position
 * the menu.
 */
package contextmenu;

import state.PreShowHandler;

import nodes.NodeCoordinator;

import snapshot.MutableState;
import snapshot.Policies;

import pointer.PointerInputNode;

public final class ContextMenuModifierNode extends nodes.DelegatingNode implements nodes.LocalConsumerNode, nodes.PlacementAwareNode {

	public PreShowHandler state;
	public final MutableState menuState;

	public ContextMenuModifierNode(PreShowHandler anchor) {
		this.state = anchor;
		Policies policy = Policies.DEFAULT;
		menuState = new MutableState(null, policy);
		var handler =
				new PointerHandler(0, this);
		PointerInputNode pointerInputNode = new PointerInputNode(null, null, null, handler);
		delegate(pointerInputNode);
	}

	@Override
	public final void onLayout(NodeCoordinator parent) {
		menuState.setValue(parent);
	}
}
