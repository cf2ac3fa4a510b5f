/*
 * Holds the CatalogEntry list together with the authorized flag. findEntry scans the entries in
 * order and returns the first whose id equals the argument, so an entry with a duplicate id is
 * shadowed by the earlier one.
 */
package app.catalog;

import java.util.List;

/** Catálogo de instrumentos. authorized: su publicación está autorizada y se puede descargar. */
public final class Catalog {

    /**
     * Its elements are cast to CatalogEntry wherever they are used.
     */
    public final List entries;

    public final boolean authorized;

    public Catalog(List entries, boolean authorized) {
        this.entries = entries;
        this.authorized = authorized;
    }

    /** The entry with this id, or null. */
    public final CatalogEntry findEntry(String id) {
        for (Object entry : entries) {
            if (((CatalogEntry) entry).id.equals(id)) {
                return (CatalogEntry) entry;
            }
        }
        return null;
    }
}
