/*
 * A traversable modifier node whose value is always ContextMenuKey.INSTANCE. It carries the
 * ListFormatter that ContextMenuElement.create sets.
 */
package contextmenu;

import support.ListFormatter;

import modifier.ModifierNode;
import nodes.TraversableNode;

public final class ContextMenuItemNode extends ModifierNode implements TraversableNode {
	public ListFormatter content;

	@Override
	public final Object getValue() {
		return ContextMenuKey.INSTANCE;
	}
}
