/*
 * Tests CompatUtils' import of exported program files and of MIDI mapping files. document and
 * program build export JSON with JsonKt from each patch's own toMap output, so a test can vary one
 * field of a known-good file. Programs come back as Pair values of id and Patch. One bad program
 * or header rejects the whole import.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.json.JsonKt;
import app.midi.ControlId;
import app.midi.ControlKind;
import app.midi.ControlParam;
import app.midi.Mapping;
import app.midi.MappingMode;
import app.patch.Patch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgramsJsonTest {
    /**
     * format is typed Object so that a foreign value can be written, and formatVersion is passed
     * in so that unsupported versions can be tried.
     */
    private static String document(Object format, int version, Map... programs) {
        Map<String, Object> document = new LinkedHashMap<>();
        document.put("format", format);
        document.put("formatVersion", version);
        document.put("exportedAt", "2026-01-01T00:00:00Z");
        document.put("programs", Arrays.asList(programs));
        return JsonKt.toJsonString(document, "  ");
    }

    private static Map program(Object id, Map patch) {
        Map<String, Object> program = new LinkedHashMap<>();
        program.put("id", id);
        program.put("patch", patch);
        return program;
    }

    @Test
    public void exportedProgramsAreReadBackWithTheirIds() {
        Patch solo = Patch.PRESETS.get("solo-piano").get(0);
        Patch electrico = Patch.PRESETS.get("electrico").get(0);

        ArrayList read = CompatUtils.parseProgramsJson(document("obystage-programs", 1,
                program("solo-piano", solo.toMap()), program("Mal Id", electrico.toMap())));

        assertEquals(2, read.size());
        assertEquals("solo-piano", ((Pair) read.get(0)).getFirst());
        assertEquals(solo, ((Pair) read.get(0)).getSecond());
        // An id the parser does not accept, such as Mal Id, comes back as null, while its patch is
        // still read.
        assertEquals(null, ((Pair) read.get(1)).getFirst());
        assertEquals(electrico, ((Pair) read.get(1)).getSecond());
    }

    @Test
    public void oneBadProgramOrAForeignFileRejectsTheImport() {
        LinkedHashMap bad = Patch.DEFAULT.toMap();
        bad.put("eqOn", "s\u00ed");
        // Each case pairs a document with a fragment of the expected message. A bad second program
        // names its one-based position and the field fault from Patch parsing; the other cases are
        // an unsupported formatVersion, a foreign format, an empty program list and truncated
        // JSON.
        String[][] cases = {
                {document("obystage-programs", 1, program("a", Patch.DEFAULT.toMap()), program("b", bad)),
                        "programa 2 inv\u00e1lido: \u00abeqOn\u00bb no es true ni false"},
                {document("obystage-programs", 2, program("a", Patch.DEFAULT.toMap())),
                        "versi\u00f3n de exportaci\u00f3n no soportada: 2"},
                {document("otro", 1, program("a", Patch.DEFAULT.toMap())), "no es un archivo de programas"},
                {document("obystage-programs", 1), "el archivo no contiene programas"},
                {"{\"format\": \"obystage-programs\"", "JSON no v\u00e1lido: fin inesperado"},
        };
        for (String[] c : cases) {
            try {
                CompatUtils.parseProgramsJson(c[0]);
                fail(c[1]);
            } catch (IllegalArgumentException e) {
                assertTrue(e.getMessage(), e.getMessage().contains(c[1]));
            }
        }
    }

    @Test
    public void mappingsKeepTheFirstEntryForEachParameterAndControl() {
        // Of six entries only two survive. EQ_LOW reuses the control CC 0/1 already claimed, the
        // second EQ_ON repeats a parameter already mapped, MASTER_VOLUME uses channel 16 while 0
        // and 9 are kept, and NO_EXISTE names no parameter. The unknown mode RARO of the first
        // entry reads as ABSOLUTE.
        List read = CompatUtils.parseMappingsJson("{\"version\": 1, \"mappings\": ["
                + "{\"param\": \"EQ_ON\", \"type\": \"CC\", \"channel\": 0, \"number\": 1, \"mode\": \"RARO\"},"
                + "{\"param\": \"EQ_LOW\", \"type\": \"CC\", \"channel\": 0, \"number\": 1},"
                + "{\"param\": \"EQ_ON\", \"type\": \"CC\", \"channel\": 0, \"number\": 2},"
                + "{\"param\": \"MASTER_VOLUME\", \"type\": \"CC\", \"channel\": 16, \"number\": 3},"
                + "{\"param\": \"NO_EXISTE\", \"type\": \"CC\", \"channel\": 0, \"number\": 4},"
                + "{\"param\": \"REVERB_ON\", \"type\": \"NOTE\", \"channel\": 9, \"number\": 60, \"mode\": \"TOGGLE\"}]}");

        assertEquals(Arrays.asList(
                new Mapping(ControlParam.EQ_ON, new ControlId(ControlKind.CC, 0, 1), MappingMode.ABSOLUTE),
                new Mapping(ControlParam.REVERB_ON, new ControlId(ControlKind.NOTE, 9, 60), MappingMode.TOGGLE)), read);
    }
}
