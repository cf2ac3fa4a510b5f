/*
 * Drives StageViewModel's catalog through parsed JSON and local servers, checking the state and
 * text shown for each item, pack downloads and their progress, and choosing an instrument. setUp
 * trusts a fresh signing key before building the view model, and catalog() swaps in a parsed
 * catalog and refreshes the items. The helpers entry() and shown() build one valid entry that
 * tests break one field at a time, and print each item as "STATE text".
 */
package app.pack;

import static com.brinorio.obystage.StartedApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import app.catalog.CatalogItem;
import app.engine.StageViewModel;
import app.engine.ViewModelTask;
import app.midi.ui.SelectInstrumentAction;
import app.work.CatalogParser;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The view model's catalog items, pack download and progress, and the instrument chosen. */
@RunWith(RobolectricTestRunner.class)
public class CatalogItemsTest {
    private Application app;
    private KeyPair key;
    private StageViewModel vm;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        key = PackTestSupport.newKey();
        // The key is trusted under filesDir before the view model is built, so its signed packs
        // pass checks.
        PackTestSupport.trust(app.getFilesDir(), key.getPublic());
        vm = new StageViewModel(app);
    }

    /** A valid catalog entry whose pack, manifest and files are under url. */
    private static String entry(String id, String packId, String url) {
        // A valid entry with minAppVersion 1, two files and 2-byte sizes, and https manifest and
        // base URLs, so each case below changes only the field it tests.
        return "{\"id\":\"" + id + "\",\"packId\":\"" + packId + "\",\"version\":\"1.0.0\",\"title\":\"" + id
                + "\",\"minAppVersion\":1,\"fileCount\":2,\"downloadBytes\":2,\"installBytes\":2,\"manifestUrl\":\""
                + url + "manifest.json\",\"baseUrl\":\"" + url + "1.0.0/\"}";
    }

    private static String entry(String id) {
        return entry(id, id, "https://updates.example/" + id + "/");
    }

    private void catalog(boolean authorized, String... entries) throws Exception {
        // The parsed catalog is put straight into catalogCache, and refreshCatalog rebuilds the
        // items from it.
        vm.catalogCache = CatalogParser.parse("{\"authorized\":" + authorized + ",\"entries\":["
                + String.join(",", entries) + "]}");
        vm.refreshCatalog();
    }

    private CatalogItem item(int index) {
        return (CatalogItem) vm.getCatalogItems().get(index);
    }

    private List<String> shown() {
        List<String> shown = new ArrayList<>();
        for (Object item : vm.getCatalogItems()) {
            shown.add(((CatalogItem) item).state + " " + ((CatalogItem) item).statusText);
        }
        return shown;
    }

    @Test
    public void eachItemGetsTheStateAndTextOfItsCase() throws Exception {
        for (String id : new String[] {"grand-piano", "ep", "organ", "synth"}) {
            PackTestSupport.installed(new File(app.getFilesDir(), "packs"), key, id, "1.0.0", 1, true);
        }
        // Item order follows catalog order, and each entry from "a" to "g" is broken in exactly
        // one field to get its own INCOMPATIBLE message.
        catalog(true, entry("grand-piano"), entry("ep"), entry("organ").replace("1.0.0\"", "1.1.0\""), entry("strings"),
                entry("synth").replace("\"minAppVersion\":1", "\"minAppVersion\":99"),
                entry("a").replace("\"packId\":\"a\"", "\"packId\":\" \""),
                entry("b").replace("\"fileCount\":2", "\"fileCount\":0"),
                entry("c").replace("\"installBytes\":2", "\"installBytes\":0"),
                entry("d").replace("https://updates.example/d/manifest", "http://updates.example/d/manifest"),
                entry("e").replace("https://updates.example/e/1", "http://updates.example/e/1"),
                entry("f").replace("}", ",\"licenseUrl\":\"http://updates.example/l\"}"),
                entry("g").replace("}", ",\"fileUrls\":{\"a.wav\":\"http://updates.example/a\"}}"));
        // synth is installed but still incompatible, because minAppVersion 99 is checked before
        // install state, and organ is offered the update from v1.0.0 to v1.1.0.
        assertEquals(Arrays.asList("ACTIVE En uso \u00b7 v1.0.0", "INSTALLED Instalado \u00b7 v1.0.0",
                "UPDATE_AVAILABLE Actualizaci\u00f3n disponible \u00b7 v1.0.0 \u2192 v1.1.0",
                "NOT_INSTALLED Disponible para descargar",
                "INCOMPATIBLE requiere una versi\u00f3n m\u00e1s reciente de OBY STAGE (99)",
                "INCOMPATIBLE packId vac\u00edo", "INCOMPATIBLE fileCount inv\u00e1lido",
                "INCOMPATIBLE tama\u00f1os inv\u00e1lidos", "INCOMPATIBLE manifestUrl debe ser https",
                "INCOMPATIBLE baseUrl debe ser https", "INCOMPATIBLE licenseUrl debe ser https",
                "INCOMPATIBLE fileUrls debe ser https"), shown());
        assertTrue((Boolean) vm.libraryReady.getValue());

        // Item 3 is "strings", which is not installed, so selecting it is refused and grand-piano
        // stays active.
        new SelectInstrumentAction(vm, item(3), 1).invoke();
        assertEquals("Ese instrumento no est\u00e1 instalado; desc\u00e1rgalo primero.", vm.notice.getValue());
        assertEquals("grand-piano", vm.getActiveInstrument());

        // With authorized false, an item that is not installed shows the pending-authorization
        // text instead of "available".
        catalog(false, entry("strings"));
        assertEquals(Arrays.asList("NOT_INSTALLED Publicaci\u00f3n pendiente de autorizaci\u00f3n"), shown());
        vm.downloadPack("strings");
        assertEquals("Descarga no disponible: la publicaci\u00f3n del cat\u00e1logo est\u00e1 pendiente de autorizaci\u00f3n.",
                vm.notice.getValue());
        // The list obtained for the name pack-download-strings is empty after the refused
        // download.
        assertTrue(((List) r4.q_2.S(app).T("pack-download-strings").e.get()).isEmpty());
    }

    @Test
    public void aServedPackDownloadsWithProgressInstallsOnceAndIsChosen() throws Exception {
        try (PackTestSupport.Server server = new PackTestSupport.Server()) {
            Map<String, byte[]> files = new TreeMap<>();
            // Sizes 1000 and 2 give a total of 1002, and the TreeMap puts A0 before C8, so A0
            // finishes before the held file.
            files.put("samples/A0.wav", new byte[1000]);
            files.put("samples/C8.wav", "C8".getBytes(StandardCharsets.UTF_8));
            for (Map.Entry<String, byte[]> file : files.entrySet()) {
                server.files.put("/rhodes/1.0.0/" + file.getKey(), file.getValue());
            }
            server.files.put("/rhodes/manifest.json",
                    PackTestSupport.sign(key, PackTestSupport.payload(key.getPublic(), "rhodes", "1.0.0", 1, files)));
            CountDownLatch hold = new CountDownLatch(1);
            // The latch stalls C8, so the download stays in progress until hold.countDown().
            server.held.put("/rhodes/1.0.0/samples/C8.wav", hold);
            // The catalog's id and the pack's id differ: the download is found by its pack.
            catalog(true, entry("ep", "rhodes", server.url("/rhodes/")));
            vm.downloadPack("ep");
            assertEquals("Descarga iniciada: ep", vm.notice.getValue());
            // Once C8 is requested, A0's 1000 bytes are done, which fixes the progress checked
            // below.
            await(() -> server.requests.contains("/rhodes/1.0.0/samples/C8.wav"));

            vm.refreshCatalog();
            assertEquals(Arrays.asList("DOWNLOADING Descargando\u2026"), shown());
            assertEquals(new DownloadProgress(1000, 1002), vm.getPackProgress("ep"));
            assertEquals(new DownloadProgress(1000, 1002), vm.downloadProgress.getValue());
            new SelectInstrumentAction(vm, item(0), 1).invoke();
            assertEquals("Ese instrumento no est\u00e1 instalado; desc\u00e1rgalo primero.", vm.notice.getValue());
            // A second request while the pack is still downloading adds nothing under
            // pack-download-rhodes, which holds a single item.
            vm.downloadPack("ep");
            assertEquals(1, ((List) r4.q_2.S(app).T("pack-download-rhodes").e.get()).size());
            hold.countDown();
            // The status is looked up by pack id, rhodes, not by the catalog id ep.
            await(() -> "completada".equals(download.DownloadProgress.statusText(app, "rhodes")));

            vm.refreshCatalog();
            assertEquals(Arrays.asList("INSTALLED Instalado \u00b7 v1.0.0"), shown());
            assertFalse(vm.getPackProgress("ep").running);
            // The manifest was fetched only once, so the second downloadPack started no new fetch.
            assertEquals(1, server.requests.stream().filter("/rhodes/manifest.json"::equals).count());
            new SelectInstrumentAction(vm, item(0), 1).invoke();
            assertEquals(Arrays.asList("ACTIVE En uso \u00b7 v1.0.0"), shown());
            assertEquals("Instrumento activo: ep", vm.notice.getValue());
            assertEquals("ep", vm.prefs.getString("activeInstrument", null));
            assertEquals("ep", vm.sampleBank.instrumentName);
        }
    }

    @Test
    public void aTamperedOrUnsignedPackIsRefusedWithTheCodesMessage() throws Exception {
        try (PackTestSupport.Server server = new PackTestSupport.Server()) {
            Map<String, byte[]> files = new TreeMap<>();
            files.put("samples/C8.wav", "C8".getBytes(StandardCharsets.UTF_8));
            server.files.put("/rhodes/1.0.0/samples/C8.wav", files.get("samples/C8.wav"));
            String signed = new String(PackTestSupport.sign(key,
                    PackTestSupport.payload(key.getPublic(), "rhodes", "1.0.0", 1, files)), StandardCharsets.UTF_8);
            // fileCount is set to 1 to match the single file in the signed manifest.
            catalog(true, entry("ep", "rhodes", server.url("/rhodes/")).replace("\"fileCount\":2", "\"fileCount\":1"));
            String[][] refusals = {
                {signed.replace("\"required\":false", "\"required\":true"),
                    "firma no v\u00e1lida (keyId=" + PackTestSupport.keyId(key.getPublic()) + ")"},
                {signed.replaceAll(",\"signature\":\"[^\"]*\"", ""), "falta 'signature'"}};
            for (String[] refusal : refusals) {
                // Each pass serves a different manifest on the same path, and the same pack is
                // downloaded again.
                server.files.put("/rhodes/manifest.json", refusal[0].getBytes(StandardCharsets.UTF_8));
                vm.downloadPack("ep");
                String failed = "error: manifiesto inv\u00e1lido: " + refusal[1];
                // Waits for the exact error text, so the refresh below sees the failed state.
                await(() -> failed.equals(download.DownloadProgress.statusText(app, "rhodes")));
                vm.refreshCatalog();
                assertEquals(Arrays.asList("NOT_INSTALLED Disponible para descargar"), shown());
                assertTrue(vm.getPackProgress("ep").failed);
            }
            // Neither refusal leaves a current.json for the pack.
            assertFalse(new File(app.getFilesDir(), "packs/rhodes/current.json").exists());
        }
    }

    @Test
    public void theCatalogSourceSaysWhereTheCatalogCameFrom() throws Exception {
        try (PackTestSupport.Server server = new PackTestSupport.Server(443)) {
            server.failures.put("/stage/catalog.json", new ArrayList<>(Arrays.asList(500)));
            // Each ViewModelTask(vm, 0) run fetches /stage/catalog.json from this server, as the
            // changing catalogSource shows, and this first run gets the 500.
            new ViewModelTask(vm, 0).execute();
            assertEquals("empaquetado (sin red)", vm.catalogSource.getValue());
            // With the fetch failed and no cached copy, the cache is the bundled catalog object
            // itself.
            assertSame(vm.bundledCatalog, vm.catalogCache);

            server.files.put("/stage/catalog.json", ("{\"entries\":[" + entry("ep") + "]}").getBytes(StandardCharsets.UTF_8));
            new ViewModelTask(vm, 0).execute();
            assertEquals("remoto", vm.catalogSource.getValue());
            // The repeat fetch is served from the verified cached copy.
            new ViewModelTask(vm, 0).execute();
            assertEquals("caché verificada", vm.catalogSource.getValue());
            // Idling the main looper lets the posted item update land before item 0 is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("ep", item(0).entry.id);
        }
    }
}
