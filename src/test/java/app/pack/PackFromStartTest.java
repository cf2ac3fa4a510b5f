/*
 * Starts the whole app against the local HTTPS server so the catalog's own URLs reach it. The
 * served catalog has one entry pointing at a signed two-file pack; pressing Descargar in the
 * composed UI starts the download. The sample's response is held by a latch so the test can read
 * and render the partial progress while only A.txt is done. Once the latch is released the test
 * waits for the pack to become active, then checks that a note finds a voice from the new sample
 * and starts the mixer.
 */
package app.pack;

import app.catalog.CatalogItem;
import app.catalog.InstallState;
import app.engine.StageViewModel;
import app.library.LibraryTones;
import app.midi.ui.AppScreens;

import androidx.activity.compose.ComposeRoot;

import com.brinorio.obystage.StartedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;

import static com.brinorio.obystage.StartedApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A pack from the start: the served catalog, a signed pack downloaded with its progress, installed, in use and played. */
@RunWith(RobolectricTestRunner.class)
public class PackFromStartTest {
    /**
     * First catalog item's install state, or null while the list is still empty, so await
     * conditions can poll it before the catalog has loaded.
     */
    private static InstallState state(StageViewModel viewModel) {
        List items = viewModel.getCatalogItems();
        return items.isEmpty() ? null : ((CatalogItem) items.get(0)).state;
    }

    @Test
    public void aSignedPackFromTheServedCatalogShowsItsProgressInstallsAndPlaysAtOnce() throws Exception {
        // Port 443 because the catalog entry's URLs carry no port.
        try (PackTestSupport.Server server = new PackTestSupport.Server(443)) {
            KeyPair key = PackTestSupport.newKey();
            PackTestSupport.trust(RuntimeEnvironment.getApplication().getFilesDir(), key.getPublic());
            Map<String, byte[]> files = new TreeMap<>();
            files.put("samples/A.txt", new byte[1000]);
            String sample = "samples/Grand Imperial Damped 060 083.wav";
            // The sample's name carries 60 and 083, the same numbers as the lookupVoices call and
            // the note-on sent further down.
            files.put(sample, LibraryTones.wav(new String[] {sample, "grand", "60", "083"}));
            String base = "/stage/packs/grand-piano/";
            for (Map.Entry<String, byte[]> file : files.entrySet()) {
                server.files.put(base + "1.0.0/" + file.getKey(), file.getValue());
            }
            // Holds the sample's response until countDown, so A.txt, which comes first in path
            // order, is done while the sample is still in flight.
            CountDownLatch hold = new CountDownLatch(1);
            server.held.put(base + "1.0.0/" + sample, hold);
            server.files.put(base + "manifest.json",
                    PackTestSupport.sign(key, PackTestSupport.payload(key.getPublic(), "grand-piano", "1.0.0", 1, files)));
            server.files.put("/stage/catalog.json", ("{\"authorized\":true,\"entries\":[{\"id\":\"grand-piano\","
                    + "\"packId\":\"grand-piano\",\"version\":\"1.0.0\",\"title\":\"Grand Piano\",\"minAppVersion\":1,"
                    + "\"fileCount\":2,\"downloadBytes\":2,\"installBytes\":2,"
                    + "\"manifestUrl\":\"https://updates.example" + base + "manifest.json\","
                    + "\"baseUrl\":\"https://updates.example" + base + "1.0.0/\"}]}").getBytes(StandardCharsets.UTF_8));
            StartedApp app = new StartedApp();
            StageViewModel viewModel = app.viewModel;
            // Waits until the catalog came from the server ("remoto") and lists the pack as not
            // installed, so the download button is there to press.
            await(() -> "remoto".equals(viewModel.catalogSource.getValue()) && state(viewModel) == InstallState.NOT_INSTALLED);
            ComposeRoot root = ComposeRoot.of(app.activity.get());
            root.compose();
            root.press("Descargar");
            // Once the server has logged the sample's request, the download is parked on the held
            // response.
            await(() -> server.requests.contains(base + "1.0.0/" + sample));
            viewModel.refreshCatalog();
            DownloadProgress progress = viewModel.getPackProgress("grand-piano");
            // 1000 is A.txt alone, since the sample's body has not been sent yet.
            assertEquals(1000, progress.done);
            root.compose();
            // The rendered screen must show the same fraction, 1000 over progress.total, as
            // formatted by AppScreens.formatPercent.
            assertTrue(root.texts().toString(), root.texts().contains(AppScreens.formatPercent(1000f / progress.total)));
            hold.countDown();
            // Refreshes on every poll because the state is read from the catalog items, which are
            // rebuilt only on refresh.
            await(() -> {
                viewModel.refreshCatalog();
                return state(viewModel) == InstallState.ACTIVE;
            });
            assertEquals("En uso \u00b7 v1.0.0", ((CatalogItem) viewModel.getCatalogItems().get(0)).statusText);
            // Without a restart, the new pack's sample is indexed and a played note sounds from it.
            await(() -> !viewModel.lookupVoices(60, 83, false, false).voices.isEmpty());
            // 0x90 is a MIDI note-on on the first channel, here note 60 at velocity 83.
            app.midi(0x90, 60, 83);
            await(() -> viewModel.audioEngine.mixer.starts == 1);
            app.close();
        }
    }
}
