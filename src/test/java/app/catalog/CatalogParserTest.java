/*
 * Parses a catalog JSON string with CatalogParser.parse and checks the resulting Catalog and its
 * first CatalogEntry. Values that are present keep their types and URLs, while absent fields fall
 * back to 0, "" or false.
 */
package app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.work.CatalogParser;
import java.util.Collections;
import org.junit.Test;

public class CatalogParserTest {
    @Test
    public void entriesKeepTheirUrlsAndMissingValuesReadEmpty() throws Exception {
        Catalog catalog = CatalogParser.parse("{\"authorized\": true, \"entries\": [{\"id\": \"ep\", \"packId\": \"ep\","
                + " \"version\": \"2.0.1\", \"minAppVersion\": 3, \"downloadBytes\": 5000000000,"
                + " \"licenseUrl\": \"https://updates.example/l\", \"fileUrls\": {\"a.wav\": \"https://cdn.example/a\"}}]}");

        CatalogEntry ep = (CatalogEntry) catalog.entries.get(0);
        assertTrue(catalog.authorized);
        assertEquals(3, ep.minAppVersion);
        // 5000000000 is larger than an int can hold, so downloadBytes must keep the full long
        // value.
        assertEquals(5000000000L, ep.downloadBytes);
        // fileCount and baseUrl do not appear in the JSON, so they read as 0 and the empty string.
        assertEquals(0, ep.fileCount);
        assertEquals("", ep.baseUrl);
        assertEquals("https://updates.example/l", ep.licenseUrl);
        assertEquals(Collections.singletonMap("a.wav", "https://cdn.example/a"), ep.fileUrls);
        // An object without "authorized" parses as not authorized.
        assertFalse(CatalogParser.parse("{\"entries\": []}").authorized);
    }
}
