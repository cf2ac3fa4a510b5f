package app.core;

import java.util.ArrayList;

/** Stand-in for the runtime's ComposeStackTraceBuilder (R8 placed it here): add(...) adds a frame. */
public abstract class Collector {
    public final ArrayList<Object> result = new ArrayList<>();

    public abstract void add(int key, Object data, int index, Object child);
}
