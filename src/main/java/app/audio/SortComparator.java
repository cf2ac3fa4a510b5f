/*
 * Raw Comparator whose ordering is fixed by sortKind at construction. The kinds order by File
 * name, by ascending RankedItem rank, or by closeness of a number to 60.
 */
package app.audio;

import app.model.RankedItem;
import java.io.File;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/**
 * Kinds 0, 4 and any unlisted value compare File names with ComparisonsKt.compareValues. Elements of the wrong type
 * throw ClassCastException.
 */
public final class SortComparator implements Comparator {
    public final int sortKind;

    public SortComparator(final int sortKind) {
        this.sortKind = sortKind;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        switch (this.sortKind) {
            default: {
                return ComparisonsKt.compareValues(((File) o).getName(), ((File) o2).getName());
            }
            case 4: {
                return ComparisonsKt.compareValues(((File) o).getName(), ((File) o2).getName());
            }
            case 3: {
                // Kind 3 sorts RankedItem values by rank in ascending order; boxing the first rank
                // only makes compareTo available.
                return Integer.valueOf(((RankedItem) o).rank).compareTo(((RankedItem) o2).rank);
            }
            case 2: {
                // Kinds 1 and 2 order numbers by distance from 60. For example, 55 (distance 5)
                // sorts before 70 (distance 10), and 50 and 70 tie. intValue truncates fractions
                // before the distance is taken.
                return Integer.valueOf(Math.abs(((Number) o).intValue() - 60))
                        .compareTo(Math.abs(((Number) o2).intValue() - 60));
            }
            case 1: {
                return Integer.valueOf(Math.abs(((Number) o).intValue() - 60))
                        .compareTo(Math.abs(((Number) o2).intValue() - 60));
            }
            case 0: {
                return ComparisonsKt.compareValues(((File) o).getName(), ((File) o2).getName());
            }
        }
    }
}
