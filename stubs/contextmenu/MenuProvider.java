package contextmenu;

/** Stand-in for TextContextMenuProvider under this spelling (its providers are the toolbar host and the state holder). */
public interface MenuProvider {
}
