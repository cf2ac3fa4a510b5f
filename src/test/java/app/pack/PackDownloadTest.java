/*
 * Drives a pack download end to end through PackDownloadWorker. download writes the per-file URL
 * overrides to a text file, builds a work request carrying packId, the manifest and base URLs and
 * that file's path, enqueues it as unique work, and polls the work's info until it ends or has run
 * once. Each test first writes trust and a signed manifest, or leaves trust out, on the local
 * server that setUp filled with two files. It then checks the work's final state and output, the
 * static DownloadProgress fields and what PackRepository reads from disk afterwards.
 */
package app.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import com.brinorio.obystage.pack.PackDownloadWorker;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A pack download as the app starts it: unique work run by WorkManager's stand-in, PackDownloadWorker, PackInstaller. */
@RunWith(RobolectricTestRunner.class)
public class PackDownloadTest {
    private PackTestSupport.Server server;
    private KeyPair key;
    private Application context;
    /**
     * Pack contents by relative path; the TreeMap keeps them in path order, which is also the
     * order payload lists them in the signed manifest.
     */
    private final Map<String, byte[]> files = new TreeMap<>();

    @Before
    public void setUp() throws Exception {
        server = new PackTestSupport.Server();
        key = PackTestSupport.newKey();
        context = RuntimeEnvironment.getApplication();
        // 300000 zero bytes plus the 2-byte C8.wav give the 300002 bytes the success test expects
        // in DownloadProgress.done.
        files.put("samples/A0.wav", new byte[300000]);
        files.put("samples/C8.wav", "C8".getBytes(StandardCharsets.UTF_8));
        for (Map.Entry<String, byte[]> file : files.entrySet()) {
            // Served under /grand/1.0.0/, the same path download hands over as baseUrl.
            server.files.put("/grand/1.0.0/" + file.getKey(), file.getValue());
        }
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** Enqueues the download the way StageViewModel.downloadPack does and waits for its end or first retry. */
    private q4.b0_2 download(String packId, Map<String, String> fileUrls) throws Exception {
        File urls = new File(context.getFilesDir(), "pack-urls-" + packId + ".txt");
        // One line per override, joined with newlines, each entry formatted by m.c1_2(5); only the
        // file's path reaches the work, as fileUrlsPath.
        FilesKt.writeText(urls, CollectionsKt.joinToString(fileUrls.entrySet(), "\n", "", "", -1, "...", new m.c1_2(5)), Charsets.UTF_8);
        b4.j_2 builder = new b4.j_2(PackDownloadWorker.class);
        builder.c.e = new androidx.lifecycle.v0_2(3).c(packId, "packId").c(server.url("/grand/manifest.json"), "manifestUrl")
                .c(server.url("/grand/1.0.0"), "baseUrl").c(urls.getAbsolutePath(), "fileUrlsPath").b();
        builder.c.j = new q4.d_2(new a5.k_2(null), 2, false, false, false, false, -1L, -1L, new LinkedHashSet());
        builder.d.add("pack:" + packId);
        r4.q_2 workManager = r4.q_2.S(context);
        // The unique name pack-download-<packId> is also what the polling loop below looks the
        // work up by.
        new r4.n_2(workManager, "pack-download-" + packId, CollectionsKt.listOf(builder.a())).S();
        // Polls at most 300 times, 100 ms apart, about 30 seconds. It returns as soon as the state
        // counts as finished or runAttemptCount is above zero, so the busy-server test sees the
        // work right after its first failed run instead of waiting out the backoff.
        for (int i = 0; i < 300; i++) {
            q4.b0_2 info = (q4.b0_2) ((List) workManager.T("pack-download-" + packId).e.get()).get(0);
            if (q4.b0_2.isFinished(info.l) || info.runAttemptCount > 0) {
                return info;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("the download did not end");
    }

    @Test
    public void aSignedPackDownloadsThroughTheWorkerAndBecomesActive() throws Exception {
        PackTestSupport.trust(context.getFilesDir(), key.getPublic());
        server.files.put("/grand/manifest.json",
                PackTestSupport.sign(key, PackTestSupport.payload(key.getPublic(), "grand-piano", "1.0.0", 1, files)));
        // Moves C8.wav off the base path to /cdn/c8, so success depends on that file being fetched
        // from the override URL passed below.
        server.files.put("/cdn/c8", server.files.remove("/grand/1.0.0/samples/C8.wav"));

        q4.b0_2 info = download("grand-piano", java.util.Collections.singletonMap("samples/C8.wav", server.url("/cdn/c8")));

        assertEquals(q4.b0_2.SUCCEEDED, info.l);
        assertEquals("1.0.0", info.output.c("version"));
        assertEquals("completada", download.DownloadProgress.statusText(context, "grand-piano"));
        assertFalse(download.DownloadProgress.hasProgress);
        // 300000 + 2 bytes: the file taken from the override URL counts toward done like the one
        // from the base path.
        assertEquals(300002L, download.DownloadProgress.done);
        // The repository reads the state back from the same files/packs directory the download
        // used.
        Function0 trust = () -> app.work.ResultUtils.getAppContext(context);
        PackStatus status = new PackRepository(new PackStore(new File(context.getFilesDir(), "packs")), trust, 1).getStatus("grand-piano");
        assertEquals(PackState.ACTIVE, status.state);
        assertEquals(new File(context.getFilesDir(), "packs/grand-piano/1.0.0/samples"), status.samplesDir);
    }

    @Test
    public void anUntrustedPackFailsWithTheCodesMessage() throws Exception {
        // No trust call in this test, so no trusted-keys.txt is written; the work must end FAILED
        // with TRUST_MISSING and leave no current.json.
        server.files.put("/grand/manifest.json",
                PackTestSupport.sign(key, PackTestSupport.payload(key.getPublic(), "grand-piano", "1.0.0", 1, files)));

        q4.b0_2 untrusted = download("grand-piano", java.util.Collections.emptyMap());
        assertEquals(q4.b0_2.FAILED, untrusted.l);
        assertEquals("TRUST_MISSING", untrusted.output.c("error"));
        assertFalse(new File(context.getFilesDir(), "packs/grand-piano/current.json").exists());
    }

    @Test
    public void aServerThatStaysBusyIsTriedAgainAfterTheBackoff() throws Exception {
        PackTestSupport.trust(context.getFilesDir(), key.getPublic());
        server.files.put("/grand/manifest.json",
                PackTestSupport.sign(key, PackTestSupport.payload(key.getPublic(), "grand-piano", "1.0.0", 1, files)));
        // Two 503 answers for C8.wav in a row; the test expects that to end the first run as a
        // retry, leaving the work ENQUEUED with runAttemptCount 1.
        server.failures.put("/grand/1.0.0/samples/C8.wav", new java.util.ArrayList<>(java.util.Arrays.asList(503, 503)));

        q4.b0_2 info = download("grand-piano", java.util.Collections.emptyMap());

        assertEquals(q4.b0_2.ENQUEUED, info.l);
        assertEquals(1, info.runAttemptCount);
        assertEquals("en cola", download.DownloadProgress.statusText(context, "grand-piano"));
        // Cancels the queued retry so it does not start after tearDown has stopped the server.
        r4.q_2.S(context).cancelWorkById(info.id.toString());
    }
}
