/*
 * Exercises PresetStore on a temporary folder. It covers ids and names given on save, restoring a
 * changed Default, removing unchanged copies of built-in presets, listing unreadable files apart
 * with a reason, and MIDI mappings with a backup and recovery from newer or broken files.
 * TemporaryFolder gives each test a new folder, so one test's files never reach another.
 */
package presets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.midi.ControlId;
import app.midi.ControlKind;
import app.midi.ControlParam;
import app.midi.Mapping;
import app.midi.MappingMode;
import app.patch.Patch;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import presets.model.Preset;
import presets.model.PresetFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PresetStoreTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Copies a patch with a new name and grand volume; the volume makes each saved preset
     * distinguishable when it is loaded back.
     */
    private static Patch named(Patch patch, String name, float grandVolume) {
        return Patch.copy(patch, name, false, grandVolume, false, 0f, 0f, 0f, 0f, false, 0f, 0f, false, 0f, 0, 0f, 65524);
    }

    private static List<String> ids(List<Object> presets) {
        List<String> ids = new ArrayList<>();
        for (Object preset : presets) {
            ids.add(((Preset) preset).id);
        }
        return ids;
    }

    private static void write(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }

    @Test
    public void savedPresetsGetUniqueNamesAndNeverTheDefaultId() {
        PresetStore store = new PresetStore(tmp.getRoot());
        store.ensureDefaultPreset();

        assertEquals(new Preset("bass", "Bass", false), store.savePreset(named(Patch.DEFAULT, "Bass", 0.5f)));
        // A name clashing with Bass regardless of case gets the id bass-2 and the name bass 2.
        assertEquals(new Preset("bass-2", "bass 2", false), store.savePreset(named(Patch.DEFAULT, "bass", 0.6f)));
        // The id drops the accent, lowercases the name and joins words with a hyphen: Canción Dos
        // gives cancion-dos.
        assertEquals("cancion-dos", store.savePreset(named(Patch.DEFAULT, "Canci\u00f3n Dos", 0.7f)).id);
        // Punctuation is dropped from the id, so ¡DEFAULT! maps to default; that id is the
        // built-in's, so it gets default-2 while keeping its own name.
        assertEquals(new Preset("default-2", "\u00a1DEFAULT!", false),
                store.savePreset(named(Patch.DEFAULT, "\u00a1DEFAULT!", 0.4f)));
        assertEquals("default-3", store.savePreset(named(Patch.DEFAULT, "Default?", 0.3f)).id);

        assertEquals(Patch.DEFAULT, store.loadPreset("default"));
        assertEquals(0.6f, store.loadPreset("bass-2").grandVolume, 0f);
        assertEquals(0.4f, store.loadPreset("default-2").grandVolume, 0f);
        // Default comes first, then the rest by name regardless of case: bass, bass 2, canción
        // dos, default?, then ¡default!, because ¡ sorts after the letters.
        assertEquals(Arrays.asList("default", "bass", "bass-2", "cancion-dos", "default-3", "default-2"), ids(store.listFiles()));
        // The name is trimmed to BASS; BASS and BASS 2 are both taken regardless of case, so the
        // result is BASS 3.
        assertEquals("BASS 3", store.uniqueName(" BASS "));
    }

    @Test
    public void aChangedDefaultIsRestoredAndTheOldFileKeptAsBackup() {
        PresetStore store = new PresetStore(tmp.getRoot());
        store.writePreset("default", named(Patch.DEFAULT, "Default", 0.3f));

        store.ensureDefaultPreset();

        assertEquals(Patch.DEFAULT, store.loadPreset("default"));
        String backup = FilesKt.readText(new File(tmp.getRoot(), "default.json.bak"), Charsets.UTF_8);
        // The backup holds the changed content, with grand volume 0.3, while default.json is back
        // to Patch.DEFAULT.
        assertEquals(0.3f, Patch.fromJson(backup).grandVolume, 0f);
        // No default.json.tmp remains after the restore.
        assertFalse(new File(tmp.getRoot(), "default.json.tmp").exists());
    }

    @Test
    public void unchangedBuiltInCopiesAreRemovedAndChangedOnesKept() {
        PresetStore store = new PresetStore(tmp.getRoot());
        Patch concierto = Patch.PRESETS.get("concierto").get(0);
        Patch electrico = Patch.PRESETS.get("electrico").get(1);
        // The grand's switch and octave do not count in the match; the name counts without case.
        store.writePreset("concierto", Patch.copy(concierto, "CONCIERTO", false, 0f, false, 0f, 0f, 0f, 0f, false,
                0f, 0f, false, 0f, 12, 0f, 49144));
        // Written twice, since a repeated save is what leaves a .bak file in the mappings test;
        // after the removal no concierto.json.bak is left.
        store.writePreset("concierto", Patch.copy(concierto, "CONCIERTO", false, 0f, false, 0f, 0f, 0f, 0f, false,
                0f, 0f, false, 0f, 12, 0f, 49144));
        // A changed volume alone is enough to keep a built-in copy.
        store.writePreset("electrico", named(electrico, electrico.name, 0.9f));
        store.writePreset("solo-piano", named(Patch.PRESETS.get("solo-piano").get(0), "Mi solo", 0.85f));

        store.removeRedundantPresets();

        // Default is listed although this test never wrote it; concierto is gone.
        assertEquals(Arrays.asList("default", "electrico", "solo-piano"), ids(store.listFiles()));
        assertFalse(new File(tmp.getRoot(), "concierto.json.bak").exists());
    }

    @Test
    public void unreadableFilesAreListedApartWithTheirReason() {
        PresetStore store = new PresetStore(tmp.getRoot());
        store.savePreset(named(Patch.DEFAULT, "Bien", 0.5f));
        // A number where a boolean is expected makes the file invalid, and its reason names the
        // key.
        write(new File(tmp.getRoot(), "roto.json"), "{\"name\": \"Roto\", \"eqOn\": 1}");
        write(new File(tmp.getRoot(), "vacio.json"), "");

        assertEquals(Collections.singletonList("bien"), ids(store.listFiles()));
        // Each invalid file is reported by id with a Spanish reason, and none of them appears in
        // listFiles.
        assertEquals(Arrays.asList(new PresetFile("roto", "\u00abeqOn\u00bb no es true ni false"),
                new PresetFile("vacio", "fin de archivo inesperado")), store.findInvalidPresets());
    }

    @Test
    public void mappingsWrittenAreReadBack() {
        PresetStore midi = new PresetStore(tmp.getRoot(), 3);
        // Channel 15 and note 127 are the top of MIDI's channel and note ranges, so boundary
        // values must survive the round trip.
        List<Mapping> mappings = Arrays.asList(
                new Mapping(ControlParam.GRAND_VOLUME, new ControlId(ControlKind.CC, 0, 7), MappingMode.ABSOLUTE),
                new Mapping(ControlParam.REVERB_ON, new ControlId(ControlKind.NOTE, 15, 127), MappingMode.MOMENTARY));

        midi.saveMappings(mappings);
        // The second save keeps the previous file as mappings.json.bak.
        midi.saveMappings(mappings);

        assertEquals(mappings, midi.loadMappings());
        assertTrue(new File(tmp.getRoot(), "mappings.json.bak").isFile());
    }

    @Test
    public void aNewerMappingsFileIsIgnoredAndABrokenOneMovedAside() {
        PresetStore midi = new PresetStore(tmp.getRoot(), 3);
        File file = new File(tmp.getRoot(), "mappings.json");
        write(file, "{\"version\": 2, \"mappings\": [{\"param\": \"EQ_ON\", \"type\": \"CC\", \"channel\": 0,"
                + " \"number\": 1, \"mode\": \"TOGGLE\"}]}");

        // A file with a version this store does not read yields no mappings but is left in place.
        assertEquals(Collections.emptyList(), midi.loadMappings());
        assertTrue(file.isFile());

        write(file, "{\"version\": 1, \"mappings\": [");
        // A truncated file yields no mappings and is moved aside to mappings.bad, so the next load
        // starts clean.
        assertEquals(Collections.emptyList(), midi.loadMappings());
        assertFalse(file.exists());
        assertTrue(new File(tmp.getRoot(), "mappings.bad").isFile());
    }
}
