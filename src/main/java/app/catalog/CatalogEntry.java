/*
 * Immutable record of one downloadable entry. StageViewModel.refreshCatalog checks each one before
 * offering it: minAppVersion against the app's versionCode, a non-blank packId, positive fileCount
 * and sizes, and https on every URL.
 */
package app.catalog;

import java.util.Map;

/** Un instrumento descargable del catálogo. licenseUrl y fileUrls (ruta → URL) pueden faltar. */
public final class CatalogEntry {

    public final String id;
    public final String packId;
    public final String version;
    public final String title;
    /**
     * Compared with the running app's versionCode; a larger value marks the entry as incompatible.
     */
    public final int minAppVersion;
    public final int fileCount;
    public final long downloadBytes;
    public final long installBytes;
    public final String manifestUrl;
    public final String baseUrl;
    public final String licenseUrl;
    public final Map fileUrls;

    public CatalogEntry(String id, String packId, String version, String title, int minAppVersion, int fileCount,
            long downloadBytes, long installBytes, String manifestUrl, String baseUrl, String licenseUrl, Map fileUrls) {
        this.id = id;
        this.packId = packId;
        this.version = version;
        this.title = title;
        this.minAppVersion = minAppVersion;
        this.fileCount = fileCount;
        this.downloadBytes = downloadBytes;
        this.installBytes = installBytes;
        this.manifestUrl = manifestUrl;
        this.baseUrl = baseUrl;
        this.licenseUrl = licenseUrl;
        this.fileUrls = fileUrls;
    }
}
