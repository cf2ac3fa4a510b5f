/*
 * An item type with no state and only a no-argument constructor.
 */
package a0;

/** Stand-in for the item type a0.d_2 collects. */
public class g_2 {
    public g_2() {
    }
}
