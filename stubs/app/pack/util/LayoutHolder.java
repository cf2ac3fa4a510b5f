package app.pack.util;

/** Stand-in for the foundation layout holder R8 placed here: a type the layout host takes; nothing makes or reads one here. */
public class LayoutHolder {
}
