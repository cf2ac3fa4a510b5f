package state;

/** Renamed spelling of the context-menu anchor state (TextContextMenuState). */
public interface PreShowHandler {
}
