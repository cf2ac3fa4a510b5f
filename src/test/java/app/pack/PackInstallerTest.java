/*
 * Calls PackInstaller.install directly against the local server. publish signs a manifest over the
 * two files and serves a chosen set of bodies under /packs/grand-piano/1.0.0/, install runs the
 * installer with the test key trusted, and gets counts the requests for one path. The tests cover
 * a full install recorded in current.json with a second call that finds it already there, a hash
 * mismatch, resuming from .part files in staging, which HTTP errors are retried, and a
 * minAppVersion refusal. One worker, built over fresh WorkerParameters, is shared by the filter
 * and dispatch arguments.
 */
package app.pack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.work.WorkerParameters;
import app.pack.util.DispatchLambda;
import com.brinorio.obystage.pack.PackDownloadWorker;
import common.Outcome;
import functions.PackFilter;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import support.VersionProvider;

@RunWith(RobolectricTestRunner.class)
public class PackInstallerTest {
    /**
     * Filled from a Random seeded with 7, so the content is the same on every run and a single
     * flipped bit changes its hash.
     */
    private final byte[] sample = new byte[150000];
    /**
     * LinkedHashMap keeps the sample before info.txt, the order the manifest lists them in.
     */
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private PackTestSupport.Server server;
    private KeyPair key;
    private PackStore store;
    private PackDownloadWorker worker;

    @Before
    public void setUp() throws Exception {
        new java.util.Random(7).nextBytes(sample);
        files.put("samples/C4 soft.wav", sample);
        files.put("info.txt", "grand".getBytes(StandardCharsets.UTF_8));
        server = new PackTestSupport.Server();
        key = PackTestSupport.newKey();
        Application context = RuntimeEnvironment.getApplication();
        store = new PackStore(new File(context.getFilesDir(), "packs"));
        worker = new PackDownloadWorker(context, new WorkerParameters(new z4.q_2(UUID.randomUUID().toString(), "w")));
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** Publishes the pack's manifest and files on the server, as a pack server lays them out. */
    private void publish(int minAppVersion, Map<String, byte[]> served) throws Exception {
        // The manifest always describes files, while served may differ from it, which is how a
        // tampered body is served against the correct hash.
        server.files.put("/packs/grand-piano/manifest.json",
                PackTestSupport.sign(key, PackTestSupport.payload(key.getPublic(), "grand-piano", "1.0.0", minAppVersion, files)));
        for (Map.Entry<String, byte[]> file : served.entrySet()) {
            server.files.put("/packs/grand-piano/1.0.0/" + file.getKey(), file.getValue());
        }
    }

    private File staging() {
        // Staging lives under the store root in .staging/<packId>; tests check it is gone after
        // success and seed .part files in it to resume.
        return new File(store.root, ".staging/grand-piano");
    }

    private Outcome install() throws Exception {
        PackInstaller installer = new PackInstaller(store, new VersionProvider(store, 1));
        return installer.install(server.url("/packs/grand-piano/manifest.json"), server.url("/packs/grand-piano/1.0.0/"),
                staging(), "grand-piano", 1, PackTestSupport.keys(key.getPublic()), new HashMap(),
                new PackFilter(15, worker), new DispatchLambda(1, "grand-piano", worker));
    }

    private long gets(String path) {
        // Requests are logged as the path plus an optional " bytes=N-", so startsWith counts
        // ranged and plain requests for a file alike.
        return server.requests.stream().filter(r -> r.startsWith("/packs/grand-piano/1.0.0/" + path)).count();
    }

    @Test
    public void aSignedPackIsDownloadedSwappedInAndRecordedInCurrentJson() throws Exception {
        publish(1, files);
        download.DownloadProgress.packId = "grand-piano";

        Outcome outcome = install();

        File version = new File(store.root, "grand-piano/1.0.0");
        assertEquals(version, ((Installed) outcome).installedDir);
        assertArrayEquals(sample, Files.readAllBytes(new File(version, "samples/C4 soft.wav").toPath()));
        assertTrue(new File(version, "manifest.json").isFile());
        assertFalse(staging().exists());
        String current = new String(Files.readAllBytes(new File(store.root, "grand-piano/current.json").toPath()), StandardCharsets.UTF_8);
        // activatedAt is a number that changes per run, so only its digits are matched; the key
        // order is fixed.
        assertTrue(current, current.matches("\\{\"activatedAt\":\\d+,\"packId\":\"grand-piano\",\"version\":\"1.0.0\"}"));
        assertFalse(new File(store.root, "grand-piano/current.json.tmp").exists());
        assertEquals("1.0.0", store.readCurrentVersion("grand-piano"));
        // 150000 + 5 bytes of "grand": done equals total once both files are in.
        assertEquals(150005L, download.DownloadProgress.done);
        assertEquals(150005L, download.DownloadProgress.total);

        // A second install with current.json on 1.0.0 returns AlreadyInstalled, and the sample is
        // still requested only once in all.
        assertEquals("1.0.0", ((AlreadyInstalled) install()).version);
        assertEquals(1, gets("samples/C4 soft.wav"));
    }

    @Test
    public void aFileThatDoesNotMatchItsHashIsRefusedAndNothingIsActivated() throws Exception {
        Map<String, byte[]> served = new LinkedHashMap<>(files);
        byte[] tampered = sample.clone();
        // Flips one bit at offset 100, so the served sample's SHA-256 no longer matches the
        // manifest.
        tampered[100] ^= 1;
        served.put("samples/C4 soft.wav", tampered);
        publish(1, served);

        Rejected rejected = (Rejected) install();

        assertEquals("samples/C4 soft.wav: SHA-256 no coincide", rejected.message);
        assertTrue(rejected.retryable);
        // Two requests: a mismatch is fetched once more before giving up, and the result stays
        // retryable for a later run.
        assertEquals(2, gets("samples/C4 soft.wav"));
        // Nothing of the failed attempt survives: no .part file, no version directory, no
        // current.json.
        assertFalse(new File(staging(), "samples/C4 soft.wav.part").exists());
        assertFalse(new File(store.root, "grand-piano/current.json").exists());
        assertFalse(new File(store.root, "grand-piano/1.0.0").exists());
    }

    @Test
    public void aCutDownloadResumesFromItsPartAndAComplete416PartStartsOver() throws Exception {
        publish(1, files);
        File part = new File(staging(), "samples/C4 soft.wav.part");
        part.getParentFile().mkdirs();
        // Staging is laid out as a cut 1.0.0 run would leave it: a .version file, the first 70000
        // bytes of the sample and an info.txt part that already holds all 5 bytes.
        Files.write(new File(staging(), ".version").toPath(), "1.0.0".getBytes(StandardCharsets.UTF_8));
        Files.write(part.toPath(), Arrays.copyOf(sample, 70000));
        File info = new File(staging(), "info.txt.part");
        Files.write(info.toPath(), "grand".getBytes(StandardCharsets.UTF_8));

        assertTrue(install() instanceof Installed);

        List<String> requests = server.requests;
        // The sample resumes with a Range starting at 70000, the part's length.
        assertTrue(requests.toString(), requests.contains("/packs/grand-piano/1.0.0/samples/C4 soft.wav bytes=70000-"));
        // The info.txt part is already complete, so bytes=5- gets 416 from the server and the file
        // is then fetched again from the start.
        assertEquals(Arrays.asList("/packs/grand-piano/1.0.0/info.txt bytes=5-", "/packs/grand-piano/1.0.0/info.txt"),
                requests.subList(requests.size() - 2, requests.size()));
        assertArrayEquals(sample, Files.readAllBytes(new File(store.root, "grand-piano/1.0.0/samples/C4 soft.wav").toPath()));
    }

    @Test
    public void serverErrorsAreRetriedOnceOnlyWhenTheyMayPass() throws Exception {
        publish(1, files);
        // A single 503 before success: the install goes through with info.txt requested twice.
        server.failures.put("/packs/grand-piano/1.0.0/info.txt", new java.util.ArrayList<>(Arrays.asList(503)));
        assertTrue(install() instanceof Installed);
        assertEquals(2, gets("info.txt"));

        // A new store root so this install does not find the previous one's current.json and stop
        // early as already installed.
        store = new PackStore(new File(store.root.getParentFile(), "packs2"));
        server.failures.put("/packs/grand-piano/1.0.0/info.txt", new java.util.ArrayList<>(Arrays.asList(503, 503)));
        Rejected busy = (Rejected) install();
        // Two 503s use up the one retry; a busy server is still reported as retryable.
        assertEquals("info.txt: HTTP 503: Service Unavailable", busy.message);
        assertTrue(busy.retryable);

        store = new PackStore(new File(store.root.getParentFile(), "packs3"));
        server.failures.put("/packs/grand-piano/1.0.0/info.txt", new java.util.ArrayList<>(Arrays.asList(404)));
        Rejected missing = (Rejected) install();
        assertEquals("info.txt: HTTP 404: Not Found", missing.message);
        assertFalse(missing.retryable);
        // 5 = 2 from the first install, 2 from the busy one and 1 for the 404, which is not
        // retried and not retryable.
        assertEquals(5, gets("info.txt"));
    }

    @Test
    public void aPackForANewerAppIsRefusedBeforeAnyDownload() throws Exception {
        // minAppVersion 2 against app version 1.
        publish(2, files);

        Rejected rejected = (Rejected) install();

        assertEquals("minAppVersion 2 > app 1", rejected.message);
        assertFalse(rejected.retryable);
        // Only the manifest was requested: the version check comes before any file download.
        assertEquals(Arrays.asList("/packs/grand-piano/manifest.json"), server.requests);
    }
}
