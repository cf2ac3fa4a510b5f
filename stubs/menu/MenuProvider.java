package menu;

/** Renamed spelling of TextContextMenuProvider: show(data) shows a menu until it closes. */
public interface MenuProvider {
    Object show(ValueLookup data, kotlin.coroutines.Continuation continuation);
}
