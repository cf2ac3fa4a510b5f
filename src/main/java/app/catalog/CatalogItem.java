/*
 * Immutable pairing of a catalog entry with its computed InstallState, its installed version and
 * the status line that refreshCatalog builds for display.
 */
package app.catalog;

/** Un instrumento del catálogo con su estado; installed es la versión instalada o null. */
public final class CatalogItem {

    public final CatalogEntry entry;

    public final InstallState state;

    public final String installed;

    public final String statusText;

    public CatalogItem(CatalogEntry entry, InstallState state, String installed, String statusText) {
        this.entry = entry;
        this.state = state;
        this.installed = installed;
        this.statusText = statusText;
    }
}
