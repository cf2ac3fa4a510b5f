package textmenu;

import java.util.List;

/** Renamed spelling of TextContextMenuData, made with the menu's components, which nothing reads here. */
public class MenuData {
    public MenuData(List<Object> components) {
    }
}
