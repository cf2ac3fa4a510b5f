package app.pack;

import app.catalog.CatalogItem;
import app.catalog.InstallState;
import app.engine.StageViewModel;

import com.brinorio.obystage.StartedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.brinorio.obystage.StartedApp.await;
import static org.junit.Assert.assertEquals;

/** Jobs 14 and 15 from the start: the served catalog, a signed pack downloaded and installed, in use. */
@RunWith(RobolectricTestRunner.class)
public class PackFromStartTest {
    private static InstallState state(StageViewModel viewModel) {
        List items = viewModel.getCatalogItems();
        return items.isEmpty() ? null : ((CatalogItem) items.get(0)).state;
    }

    @Test
    public void aSignedPackFromTheServedCatalogInstallsAndIsInUse() throws Exception {
        try (PackTestSupport.Server server = new PackTestSupport.Server(443)) {
            KeyPair key = PackTestSupport.newKey();
            PackTestSupport.trust(RuntimeEnvironment.getApplication().getFilesDir(), key.getPublic());
            Map<String, byte[]> files = Collections.singletonMap("samples/C8.wav", "C8".getBytes(StandardCharsets.UTF_8));
            String base = "/stage/packs/grand-piano/";
            server.files.put(base + "1.0.0/samples/C8.wav", files.get("samples/C8.wav"));
            server.files.put(base + "manifest.json",
                    PackTestSupport.sign(key, PackTestSupport.payload(key.getPublic(), "grand-piano", "1.0.0", 1, files)));
            server.files.put("/stage/catalog.json", ("{\"authorized\":true,\"entries\":[{\"id\":\"grand-piano\","
                    + "\"packId\":\"grand-piano\",\"version\":\"1.0.0\",\"title\":\"Grand Piano\",\"minAppVersion\":1,"
                    + "\"fileCount\":1,\"downloadBytes\":2,\"installBytes\":2,"
                    + "\"manifestUrl\":\"https://updates.example" + base + "manifest.json\","
                    + "\"baseUrl\":\"https://updates.example" + base + "1.0.0/\"}]}").getBytes(StandardCharsets.UTF_8));
            StartedApp app = new StartedApp();
            StageViewModel viewModel = app.viewModel;
            await(() -> "remoto".equals(viewModel.librarySource.getValue()) && state(viewModel) == InstallState.NOT_INSTALLED);
            viewModel.downloadPack("grand-piano");
            await(() -> {
                viewModel.refreshCatalog();
                return state(viewModel) == InstallState.ACTIVE;
            });
            assertEquals("En uso \u00b7 v1.0.0", ((CatalogItem) viewModel.getCatalogItems().get(0)).statusText);
            app.close();
        }
    }
}
