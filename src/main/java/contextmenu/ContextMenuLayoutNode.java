/*
 * A delegating node that holds the MenuContent which ContextMenuElement sets in create and update.
 */
package contextmenu;

import handlers.MenuContent;

public final class ContextMenuLayoutNode extends nodes.DelegatingNode implements nodes.LocalConsumerNode {
	public MenuContent state;
}
