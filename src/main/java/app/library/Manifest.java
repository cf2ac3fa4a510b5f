/*
 * Keeps the manifest entries in their given order and builds a name index over them once at
 * construction, while totalBytes sums the sizes again on each call.
 */
package app.library;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.Regex;

/** El manifiesto: las entradas en orden y un índice por nombre. */
public final class Manifest {
    /**
     * Matches exactly 64 lowercase hex characters, the form Hex.toHex gives for a SHA-256 digest.
     */
    public static final Regex SHA256_PATTERN = new Regex("^[0-9a-f]{64}$");
    public final LinkedHashMap byName;
    public final List<ManifestEntry> entries;

    public Manifest(List entries) {
        this.entries = entries;
        // The map is sized so every entry fits without rehashing, with a floor of 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // With a duplicate name the later entry replaces the earlier one in byName while both
            // stay in entries, so the index can be smaller than the list.
            linkedHashMap.put(((ManifestEntry) next).name, next);
        }
        this.byName = linkedHashMap;
    }

    public final long totalBytes() {
        Iterator it = entries.iterator();
        long total = 0;
        while (it.hasNext()) {
            total += ((ManifestEntry) it.next()).size;
        }
        return total;
    }
}
