package contextmenu;

import java.util.ArrayList;

/** Stand-in for collectTextContextMenuData: menuData(node); no node tree is built here, so it finds no components. */
public final class NodeState {
    private NodeState() {
    }

    public static textmenu.MenuData menuData(modifier.ModifierNode node) {
        return new textmenu.MenuData(new ArrayList<>());
    }
}
