/*
 * Holds one final int rank; without equals, two items compare by identity.
 */
package app.model;

/** An item SortComparator kind 3 orders by ascending rank. */
public class RankedItem {
    public final int rank;

    public RankedItem(int rank) {
        this.rank = rank;
    }
}
