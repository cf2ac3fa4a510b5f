/*
 * Tests the sample library flow of StageViewModel against a folder of generated tones. It imports
 * into filesDir/library with the grand and ep subfolders, including the case where a cancelled
 * import resumes, and refuses an import that does not fit. It verifies the library in place and
 * reads back state.txt. Each import or verify runs on a background thread and posts results to the
 * main thread, so await waits for isImporting to turn false and then idles the main looper. A test
 * then reads LibraryState, report.json, the journal and the status strings.
 */
package app.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.engine.StageViewModel;
import app.engine.ViewModelTask;
import com.brinorio.obystage.StartedApp;
import presets.PresetStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The sample library: import from a folder, resume, cancel, space, verify and the state file. */
@RunWith(RobolectricTestRunner.class)
public class LibraryImportTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private StageViewModel vm;
    private File folder;
    private File library;
    private List<File> tones;

    @Before
    public void makeFolder() throws IOException {
        // A new view model per test, with the library directory it writes into.
        vm = new StageViewModel(RuntimeEnvironment.getApplication());
        library = new File(RuntimeEnvironment.getApplication().getFilesDir(), "library");
        folder = tmp.newFolder("ObyStageLibrary");
        // The generated tones are the 55 files that the import expects. The list lets tests
        // change, delete or name individual tones.
        tones = LibraryTones.writeAll(new File(folder, "tonos"));
    }

    /** Lets the import or verify thread finish and its result reach the main thread. */
    private void await() throws InterruptedException {
        // Both steps are needed: isImporting clears on the worker, but importError and
        // libraryStatus only change once the posted messages run.
        StartedApp.await(() -> !vm.isImporting());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(library, name).toPath()));
    }

    /**
     * Counts every entry in both target folders, so a leftover .part file would also be counted.
     */
    private int copied() {
        return new File(library, "grand").list().length + new File(library, "ep").list().length;
    }

    @Test
    public void importsTheFolderAndShowsTheLibraryValid() throws Exception {
        vm.startImport(new PresetStore(folder, 1), "Importando biblioteca");
        await();

        // All 55 files are copied and split between grand and ep.
        assertEquals(55, copied());
        assertTrue(new File(library, "grand/Grand Imperial Damped 060 092.wav").isFile());
        assertTrue(new File(library, "ep/ep_60_01.wav").isFile());
        LibraryState state = vm.libraryIndex.readState();
        assertEquals(VerifyResult.VALIDA, state.status);
        assertEquals(55, state.imported);
        assertEquals(folder.getAbsolutePath(), state.origin);
        assertTrue(read("report.json").contains("\"kind\": \"library-import\""));
        assertEquals("Importando biblioteca completada: 55 archivos verificados.", vm.importError.getValue());
        assertEquals("Biblioteca: v\u00e1lida \u00b7 55/55", vm.libraryStatus.getValue());
    }

    @Test
    public void aWrongHashAMissingFileAndAnUnknownFileAreReported() throws Exception {
        File changed = tones.get(3);
        byte[] bytes = Files.readAllBytes(changed.toPath());
        // Flipping one bit keeps the size of tone 3 but breaks its hash. Tone 7 is deleted, and
        // otro.wav is not in the manifest.
        bytes[100] ^= 1;
        Files.write(changed.toPath(), bytes);
        tones.get(7).delete();
        Files.write(new File(folder, "otro.wav").toPath(), new byte[]{1, 2, 3});

        vm.startImport(new PresetStore(folder, 1), "Importando biblioteca");
        await();

        // 55 files minus the corrupted tone and the deleted tone leave 53. otro.wav lands in
        // neither folder.
        assertEquals(53, copied());
        assertFalse(new File(library, "grand/" + changed.getName()).exists());
        // The corrupted copy leaves neither its final file nor its .part behind.
        assertFalse(new File(library, "grand/" + changed.getName() + ".part").exists());
        LibraryState state = vm.getLibraryStatusInfo();
        assertEquals(VerifyResult.INVALIDA, state.status);
        assertEquals(53, state.imported);
        assertEquals(1, state.mismatched);
        assertEquals("Importaci\u00f3n con 1 archivo(s) de integridad incorrecta.", vm.importError.getValue());
        String report = read("report.json");
        // The report counts 2 missing and 1 mismatched, while the state counts only the mismatch.
        assertTrue(report, report.contains("\"missing\": 2,"));
        assertTrue(report, report.contains("\"mismatched\": 1,"));
    }

    @Test
    public void aCancelledImportKeepsWhatItCopiedAndResumesFromThere() throws Exception {
        PresetStore plain = new PresetStore(folder, 1);
        // The user cancels while the tenth file is being copied.
        ArchiveSource cancelling = new ArchiveSource() {
            private int opened;

            @Override
            public String describe() {
                return plain.describe();
            }

            @Override
            public ArrayList listFiles() throws IOException {
                ArrayList sources = new ArrayList();
                for (Object item : plain.listFiles()) {
                    InputSource source = (InputSource) item;
                    sources.add(new InputSource() {
                        @Override
                        public InputStream open() throws IOException {
                            if (++opened == 10) {
                                new ViewModelTask(vm, 12).execute();
                            }
                            return source.open();
                        }

                        @Override
                        public String getName() {
                            return source.getName();
                        }
                    });
                }
                return sources;
            }
        };
        vm.startImport(cancelling, "Importando biblioteca");
        await();

        assertEquals("Importaci\u00f3n cancelada. Se conserva lo copiado: puedes reanudarla.", vm.importError.getValue());
        assertEquals(VerifyResult.PARCIAL, vm.getLibraryStatusInfo().status);
        // 10 files are imported, so the copy that was open when cancel arrived still completes.
        // The state is PARCIAL, not invalid.
        assertEquals(10, vm.getLibraryStatusInfo().imported);
        assertEquals(10, copied());
        // A copy that was cut off leaves its .part behind.
        File part = new File(library, "grand/" + tones.get(20).getName() + ".part");
        Files.write(part.toPath(), new byte[]{9, 9});

        // Resuming with the plain source removes the stale .part and copies only the 45 missing
        // files, 55 minus 10. The journal then holds one line per file.
        vm.startImport(plain, "Importando biblioteca");
        await();

        assertEquals(VerifyResult.VALIDA, vm.getLibraryStatusInfo().status);
        assertFalse(part.exists());
        assertEquals(55, copied());
        assertEquals(55, read("import-journal.tsv").split("\n").length);
        assertTrue(read("report.json"), read("report.json").contains("\"completed_this_run\": 45,"));
    }

    @Test
    public void anImportThatDoesNotFitIsRefusedBeforeCopying() throws Exception {
        List<ManifestEntry> entries = new ArrayList<>(vm.sampleBank.loadManifest().entries);
        ManifestEntry first = entries.get(0);
        // 1 << 50 bytes is 2^50 / 2^20 = 1073741824 MB for this entry alone. The other files add
        // to the total, so only the leading digits of the message are checked.
        entries.set(0, new ManifestEntry(first.name, 1L << 50, first.hash, first.kind));
        // Replacing the cached manifest makes the space check use the oversized entry.
        vm.sampleBank.cachedManifest = new Manifest(entries);

        vm.startImport(new PresetStore(folder, 1), "Importando biblioteca");
        await();

        // The import is refused before any file is copied, and the library stays not installed.
        assertEquals(0, copied());
        String message = (String) vm.importError.getValue();
        assertTrue(message, message.startsWith("Espacio insuficiente: hacen falta 10737418"));
        assertTrue(message, message.endsWith(" MB libres."));
        assertEquals(VerifyResult.NO_INSTALADA, vm.getLibraryStatusInfo().status);
    }

    @Test
    public void aVerifyFindsAChangedAndAMissingFile() throws Exception {
        vm.startImport(new PresetStore(folder, 1), "Importando biblioteca");
        await();
        // Recorded so the test can check that verifying keeps the import time.
        long importedAt = vm.getLibraryStatusInfo().lastImportMs;
        File changed = new File(library, "grand/Grand Imperial Damped 060 092.wav");
        byte[] bytes = Files.readAllBytes(changed.toPath());
        bytes[500] ^= 4;
        Files.write(changed.toPath(), bytes);
        // One copy in the library is corrupted and another is removed, while the source folder
        // stays intact.
        assertTrue(new File(library, "ep/ep_48_01.wav").delete());

        new ViewModelTask(vm, 13).execute();
        await();

        LibraryState state = vm.libraryIndex.readState();
        assertEquals(VerifyResult.INVALIDA, state.status);
        // 55 minus one changed file and one missing file leaves 53 verified. The report kind
        // switches to library-verify.
        assertEquals(53, state.verified);
        // Verifying keeps lastImportMs and origin from the import.
        assertEquals(importedAt, state.lastImportMs);
        assertEquals(folder.getAbsolutePath(), state.origin);
        String report = read("report.json");
        assertTrue(report, report.contains("\"kind\": \"library-verify\""));
        assertTrue(report, report.contains("\"mismatched_examples\": [\"Grand Imperial Damped 060 092.wav: sha256 distinto\"]"));
        assertTrue(report, report.contains("\"missing_examples\": [\"ep_48_01.wav\"]"));
        assertEquals("Verificaci\u00f3n: 1 archivo(s) con integridad incorrecta.", vm.importError.getValue());
        assertEquals("Biblioteca: inv\u00e1lida \u00b7 53/55", vm.libraryStatus.getValue());
    }

    @Test
    public void aCancelledVerifyKeepsTheStateItFound() throws Exception {
        vm.startImport(new PresetStore(folder, 1), "Importando biblioteca");
        await();
        LibraryState imported = vm.libraryIndex.readState();

        // The verify thread waits at its first progress post while the user cancels.
        synchronized (Looper.getMainLooper().getQueue()) {
            new ViewModelTask(vm, 13).execute();
            StartedApp.await(() -> Thread.getAllStackTraces().keySet().stream().anyMatch(
                    t -> t.getName().equals("obystage-verify") && t.getState() == Thread.State.BLOCKED));
            vm.scanCancelled.set(true);
        }
        await();

        // A cancelled verify does not rewrite state.txt. Only the message reports the single file
        // it checked.
        assertEquals(imported, vm.libraryIndex.readState());
        assertEquals("Verificaci\u00f3n cancelada: 1 de 55 archivos correctos.", vm.importError.getValue());
        assertEquals("Biblioteca: v\u00e1lida \u00b7 55/55", vm.libraryStatus.getValue());
    }

    @Test
    public void theStateFileIsReadBackAndABrokenOneShowsNotInstalled() throws Exception {
        // Written with StateWriter and read back equal. The 40 and 55 reappear as "40/55" in the
        // status.
        LibraryState state = new LibraryState(VerifyResult.PARCIAL, 55, 40, 40, 15, 0, 1765760L, 5L, 7L, "/sdcard/x");
        new app.dalnobex.StateWriter(vm.libraryStore).write(state);
        assertEquals(state, vm.libraryIndex.readState());
        vm.refreshLibraryStatus();
        assertEquals("Biblioteca: parcial \u00b7 40/55", vm.libraryStatus.getValue());

        // A state.txt holding only version and status reads as a default LibraryState, which shows
        // as not installed.
        Files.write(new File(library, "state.txt").toPath(), Arrays.asList("version=1", "status=VALIDA"));
        vm.refreshLibraryStatus();
        assertEquals(new LibraryState(), vm.getLibraryStatusInfo());
        assertEquals("Biblioteca: no instalada", vm.libraryStatus.getValue());
    }
}
