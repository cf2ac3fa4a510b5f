/*
 * d is a list whose g appends each g_2 item in order.
 */
package a0;

import java.util.ArrayList;

/** Stand-in for the holder whose d collects items: g(item) adds one. */
public class d_2 {
    public final Items d = new Items();

    public d_2() {
    }

    /** The items: g(item) adds it. */
    public static final class Items extends ArrayList<g_2> {
        public void g(g_2 item) {
            add(item);
        }
    }
}
