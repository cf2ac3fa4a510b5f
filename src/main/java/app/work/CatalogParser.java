/*
 * Turns the catalog JSON into a Catalog by reading it with JsonParser into maps, lists and
 * scalars, then copying each entry's fields. Structural problems throw JsonException with code 1
 * and stop the whole parse; field values never throw, since text and number fall back to defaults.
 */
package app.work;

import app.catalog.Catalog;
import app.catalog.CatalogEntry;
import app.core.JsonParser;
import app.errors.JsonException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lee el catálogo de instrumentos:
 * {"authorized": bool, "entries": [{"id", "packId", "version", "title", "minAppVersion", "fileCount",
 * "downloadBytes", "installBytes", "manifestUrl", "baseUrl", "licenseUrl"?, "fileUrls"?: {path: url}}]}.
 * A missing text or number reads as "" or 0, which refreshCatalog then shows as incompatible.
 */
public final class CatalogParser {

    private CatalogParser() {
    }

    public static Catalog parse(String json) throws JsonException {
        JsonParser parser = new JsonParser(json, 0);
        Object root = parser.readValue();
        parser.skipWhitespace();
        // Text left after the root value, such as a second object, fails the whole catalog, as
        // does a root that is not an object.
        if (!(root instanceof Map) || !parser.isAtEnd()) {
            throw new JsonException("catálogo inválido", 1);
        }
        Object list = ((Map) root).get("entries");
        if (!(list instanceof List)) {
            throw new JsonException("el catálogo no tiene 'entries'", 1);
        }
        ArrayList entries = new ArrayList();
        for (Object item : (List) list) {
            // One non-object entry rejects the whole catalog rather than being skipped.
            if (!(item instanceof Map)) {
                throw new JsonException("entrada de catálogo inválida", 1);
            }
            Map map = (Map) item;
            String id = text(map, "id");
            Object licenseUrl = map.get("licenseUrl");
            Object urls = map.get("fileUrls");
            LinkedHashMap fileUrls = null;
            // fileUrls stays null unless the member is an object; each value becomes text through
            // String.valueOf, so non-string values are kept, not rejected.
            if (urls instanceof Map) {
                fileUrls = new LinkedHashMap();
                for (Object key : ((Map) urls).keySet()) {
                    fileUrls.put(key, String.valueOf(((Map) urls).get(key)));
                }
            }
            // The int casts keep the low 32 bits: a minAppVersion of 4294967297 becomes 1.
            entries.add(new CatalogEntry(id, text(map, "packId"), text(map, "version"), text(map, "title"),
                    (int) number(map, "minAppVersion"), (int) number(map, "fileCount"), number(map, "downloadBytes"),
                    number(map, "installBytes"), text(map, "manifestUrl"), text(map, "baseUrl"),
                    licenseUrl instanceof String ? (String) licenseUrl : null, fileUrls));
        }
        // Only a Boolean true counts; a missing member or the string "true" gives false.
        return new Catalog(entries, Boolean.TRUE.equals(((Map) root).get("authorized")));
    }

    private static String text(Map map, String key) {
        Object value = map.get(key);
        return value instanceof String ? (String) value : "";
    }

    private static long number(Map map, String key) {
        Object value = map.get(key);
        // longValue drops any fraction, so 1.9 reads as 1.
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }
}
