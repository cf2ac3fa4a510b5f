package contextmenu;

import java.util.ArrayList;

/** Stand-in for collectTextContextMenuData: menuData(node) gathers the menu's components. */
public final class NodeState {
    private NodeState() {
    }

    public static textmenu.MenuData menuData(modifier.ModifierNode node) {
        return new textmenu.MenuData(new ArrayList<>());
    }
}
