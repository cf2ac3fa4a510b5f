package contextmenu;

/** Stand-in for TextContextMenuData under this spelling (textmenu.MenuData). */
public class ContextMenuData extends textmenu.MenuData {
    public ContextMenuData(java.util.List<Object> components) {
        super(components);
    }
}
