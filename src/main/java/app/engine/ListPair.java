package app.engine;

import java.util.ArrayList;

/**
 * Stores both list references as given, so later changes to either list show here.
 */
public final class ListPair {
    public final ArrayList first;
    public final ArrayList second;

    public ListPair(ArrayList arrayList, ArrayList arrayList2) {
        this.first = arrayList;
        this.second = arrayList2;
    }
}
