package textmenu;

import java.util.List;

/** Renamed spelling of TextContextMenuData: the menu's components. */
public class MenuData {
    public final List<Object> components;

    public MenuData(List<Object> components) {
        this.components = components;
    }
}
