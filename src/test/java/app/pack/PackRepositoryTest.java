/*
 * Checks how PackRepository judges packs already on disk in a temporary folder, with no network.
 * installed writes a version directory with one sample, a signed manifest and, when asked,
 * current.json; status asks the repository for one pack. The first test covers an active pack and
 * the ways one stops being valid: a newer minAppVersion, a manifest moved from another pack and an
 * edited manifest. The second covers missing, path-like, not-yet-current and untrusted packs, and
 * what getAllStatuses lists.
 */
package app.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.support.PackFilter;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PackRepositoryTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private PackStore store;
    private KeyPair key;
    private PackRepository repository;

    @Before
    public void setUp() throws Exception {
        store = new PackStore(folder.getRoot());
        key = PackTestSupport.newKey();
        // Trusts only the test key, with app version 1; the second test rebuilds the repository
        // with null keys.
        repository = new PackRepository(store, new PackFilter(16, PackTestSupport.keys(key.getPublic())), 1);
    }

    private File installed(String packId, String version, int minAppVersion, boolean current) throws Exception {
        return PackTestSupport.installed(store.root, key, packId, version, minAppVersion, current);
    }

    private PackStatus status(String packId) {
        return repository.getStatus(packId);
    }

    @Test
    public void theCurrentVersionIsActiveOnlyWithItsSignedManifestForThisApp() throws Exception {
        File dir = installed("grand-piano", "1.0.0", 1, true);
        assertEquals(PackState.ACTIVE, status("grand-piano").state);
        assertEquals(new File(dir, "samples"), status("grand-piano").samplesDir);
        // Active sample directories are looked up by instrument; payload always writes grand, so
        // ep finds none.
        assertEquals(Arrays.asList(new File(dir, "samples")), repository.getActiveSamplesDirs("grand"));
        assertEquals(new ArrayList(), repository.getActiveSamplesDirs("ep"));

        installed("too-new", "1.0.0", 2, true);
        // Installed and current, yet INVALID, because the manifest asks for a newer app.
        assertEquals(PackState.INVALID, status("too-new").state);
        assertEquals(Arrays.asList("minAppVersion 2 > app 1"), status("too-new").errors);

        File moved = installed("moved", "2.0.0", 1, true);
        // Overwrites moved's manifest with grand-piano's: moved now holds a manifest for another
        // path, and grand-piano has none left.
        Files.move(new File(store.root, "grand-piano/1.0.0/manifest.json").toPath(), new File(moved, "manifest.json").toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        assertEquals(Arrays.asList("manifiesto incoherente con la ruta"), status("moved").errors);
        assertEquals(Arrays.asList("falta manifest.json"), status("grand-piano").errors);

        File tampered = installed("tampered", "1.0.0", 1, true);
        String text = new String(Files.readAllBytes(new File(tampered, "manifest.json").toPath()), StandardCharsets.UTF_8);
        // Changing the signed sampleRate from 48000 breaks the signature, which covers the
        // canonical payload.
        Files.write(new File(tampered, "manifest.json").toPath(), text.replace("48000", "44100").getBytes(StandardCharsets.UTF_8));
        assertEquals(PackState.INVALID, status("tampered").state);
        assertEquals("firma no válida (keyId=" + PackTestSupport.keyId(key.getPublic()) + ")", status("tampered").errors.get(0));
    }

    @Test
    public void packsWithoutACurrentVersionOrKeysAreNotActive() throws Exception {
        assertEquals(PackState.MISSING, status("grand-piano").state);
        // An id that climbs out of the root is INVALID, not MISSING.
        assertEquals(PackState.INVALID, status("../grand").state);

        installed("grand-piano", "1.9.0", 1, false);
        // With no current.json the pack is only INSTALLED, and samplesDir points at 1.10.0 rather
        // than 1.9.0, so the versions are not compared as plain strings.
        File newest = installed("grand-piano", "1.10.0", 1, false);
        PackStatus installed = status("grand-piano");
        assertEquals(PackState.INSTALLED, installed.state);
        assertNull(installed.version);
        assertEquals(newest, installed.samplesDir);

        // PackFilter with null keys: every pack is TRUST_MISSING, whatever its manifest.
        repository = new PackRepository(store, new PackFilter(16, null), 1);
        assertEquals(PackState.TRUST_MISSING, status("grand-piano").state);
        // A .staging directory under the root is not listed as a pack: only grand-piano appears,
        // with the no-keys error.
        new File(store.root, ".staging/ep").mkdirs();
        List all = repository.getAllStatuses();
        assertEquals(1, all.size());
        assertEquals(Arrays.asList("sin claves de confianza"), ((PackStatus) all.get(0)).errors);
    }
}
