package app.audio;

import java.util.ArrayList;

/**
 * The list is stored as passed, not copied.
 */
public final class IndexedList {
    public final int index;
    public final ArrayList items;

    public IndexedList(int i, ArrayList arrayList) {
        this.index = i;
        this.items = arrayList;
    }
}
