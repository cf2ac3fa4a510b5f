package menu;

/** Renamed spelling of TextContextMenuDataProvider: where the menu opens and what it shows. */
public interface ValueLookup {
    geometry.Rect2 calculatePopupPosition(layout.LookupKey popupSize);

    long calculateOffset(layout.LookupKey popupSize);

    textmenu.MenuData getBounds();
}
