package p;

/** Stand-in for androidx.compose.foundation.contextmenu.ContextMenuColors. */
public class c_2 {
    public c_2() {
    }
}
