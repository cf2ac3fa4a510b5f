package j;

import java.util.ArrayList;

/** Stand-in for an androidx.collection mutable list made with an initial capacity. */
public final class s_2 extends ArrayList<Object> {
    public s_2(int capacity) {
        super(capacity);
    }
}
