/*
 * Runs PresetStore.fetchCached against a local HTTPS server in three phases: a first fetch that
 * stores the body, a repeat that is answered from the stored copy with the same ETag, and a fetch
 * after the server is gone that falls back to that copy. A store with no copy must instead throw
 * the HTTP error.
 */
package app.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import presets.DownloadResult;
import presets.PresetStore;

/** The catalog fetch with its ETag cache (PresetStore.fetchCached), over the local HTTPS server. */
public class CatalogFetchTest {
    /**
     * TemporaryFolder gives the test a fresh root, so no cached copy exists before the first
     * fetch.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theCachedCopyServesA304AndAFailedFetch() throws Exception {
        PresetStore cache = new PresetStore(new File(folder.getRoot(), "cache/distribution"), 0);
        String url;
        try (PackTestSupport.Server server = new PackTestSupport.Server()) {
            server.files.put("/stage/catalog.json", "{\"entries\": []}".getBytes(StandardCharsets.UTF_8));
            url = server.url("/stage/catalog.json");

            DownloadResult fresh = cache.fetchCached("catalog", url);
            assertFalse(fresh.fromCache);
            assertEquals("{\"entries\": []}", fresh.content);

            // The second fetch sends the stored ETag, and the server's 304 makes the result come
            // from the cache.
            DownloadResult unchanged = cache.fetchCached("catalog", url);
            assertTrue(unchanged.fromCache);
            assertEquals(fresh.etag, unchanged.etag);
        }
        // The server is closed here, so the failed request falls back to the copy saved under
        // "catalog".
        DownloadResult offline = cache.fetchCached("catalog", url);
        assertTrue(offline.fromCache);
        assertEquals("{\"entries\": []}", offline.content);

        try (PackTestSupport.Server server = new PackTestSupport.Server()) {
            // The path fails once with status 500.
            server.failures.put("/stage/catalog.json", new java.util.ArrayList<>(java.util.Arrays.asList(500)));
            new PresetStore(new File(folder.getRoot(), "empty"), 0).fetchCached("catalog", server.url("/stage/catalog.json"));
            // fail() throws an AssertionError, which the IOException catch below does not swallow.
            fail("fetched without a copy");
        } catch (IOException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("HTTP 500 para https://updates.example:"));
        }
    }
}
