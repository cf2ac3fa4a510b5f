package app.patch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.json.JsonKt;

import org.junit.Test;

public class PatchJsonTest {
    @Test
    public void strictReadingGivesBackWhatToMapWrote() {
        Patch built = Patch.PRESETS.get("electrico").get(0);
        Patch named = Patch.copy(built, "D\u00fao \"A\\B\"\n\u0001", false, 0f, false, 0f, 0f, 0f, 0f, false, 0f, 0f,
                false, 0f, 0, 0f, 65533);
        String json = JsonKt.toJsonString(named.toMap(), "  ");

        assertEquals(named, Patch.fromJsonStrict(json));
        assertEquals(named, Patch.fromJson(json));
    }

    @Test
    public void aMissingKeyKeepsTheDefaultValue() {
        Patch read = Patch.fromJsonStrict("{\"name\": \"Viejo\", \"grandVolume\": 0.5, \"eqOn\": true}");

        assertEquals(Patch.copy(Patch.DEFAULT, "Viejo", false, 0.5f, true, 0f, 0f, 0f, 0f, false, 0f, 0f, false, 0f,
                0, 0f, 65508), read);
    }

    @Test
    public void unreadableTextIsNullLenientlyAndNamedStrictly() {
        String[][] cases = {
                {"", "fin de archivo inesperado"},
                {"{\"name\": \"A\"", "fin inesperado"},
                {"{\"name\": \"A\"} x", "contenido extra"},
                {"[1]", "se esperaba un objeto"},
                {"{\"grandOn\": true}", "falta el nombre"},
                {"{\"name\": \"A\", \"eqOn\": \"s\u00ed\"}", "\u00abeqOn\u00bb no es true ni false"},
                {"{\"name\": \"A\", \"grandOctave\": null}", "\u00abgrandOctave\u00bb no es un n\u00famero"},
        };
        for (String[] c : cases) {
            assertNull(c[0], Patch.fromJson(c[0]));
            try {
                Patch.fromJsonStrict(c[0]);
                fail(c[0]);
            } catch (RuntimeException e) {
                assertTrue(c[0] + " -> " + e.getMessage(), e.getMessage().contains(c[1]));
            }
        }
    }
}
