/*
 * Tests CompatUtils.parseLatestJson on one valid update descriptor, GOOD, and on variants that
 * each break a single required field. It checks the defaults the parser fills in and how each
 * refusal message begins.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;

import org.junit.Test;

import presets.UpdateInfo;

public class LatestJsonTest {
    /**
     * Exactly 64 lowercase hex characters, the form the parser accepts; the uppercase and
     * 63-character variants below are refused.
     */
    static final String SHA = "0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef";
    static final String GOOD = "{\"schemaVersion\":1,\"latest\":{\"versionName\":\"2.0\",\"versionCode\":2,"
            + "\"releaseNotes\":{\"es\":[\"Nuevo\",3]},\"apk\":{\"url\":\"https://updates.example/stage/app-2.apk\","
            + "\"sizeBytes\":1234,\"sha256\":\"" + SHA + "\"}}}";

    /**
     * fail throws AssertionError, which the IllegalArgumentException catch does not intercept, so
     * an accepted document ends the test.
     */
    private static void refused(String json, String message) {
        try {
            CompatUtils.parseLatestJson(json);
            fail(message);
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith(message));
        }
    }

    @Test
    public void theRequiredFieldsAreReadAndTheRestDefaults() {
        UpdateInfo info = CompatUtils.parseLatestJson(GOOD);
        assertEquals("2.0", info.version);
        assertEquals(2, info.versionCode);
        assertEquals(1234L, info.size);
        assertEquals(SHA, info.sha256);
        assertEquals("https://updates.example/stage/app-2.apk", info.url);
        // The es notes list holds a string and the number 3, and only the string comes back.
        assertEquals(Collections.singletonList("Nuevo"), info.getReleaseNotes());
        assertEquals("web-only", info.getDistributionState());
        assertFalse(info.getMandatory());
    }

    @Test
    public void eachRequiredFieldMissingOrWrongIsRefused() {
        refused("no es json", "latest.json no v\u00e1lido: ");
        // A missing schemaVersion is reported as version 0.
        refused(GOOD.replace("\"schemaVersion\":1,", ""), "schemaVersion no soportada: 0");
        refused(GOOD.replace("\"schemaVersion\":1", "\"schemaVersion\":2"), "schemaVersion no soportada: 2");
        refused("{\"schemaVersion\":1}", "falta latest");
        refused(GOOD.replace("\"apk\":", "\"paquete\":"), "falta latest.apk");
        refused(GOOD.replace("\"sha256\"", "\"sha\""), "falta sha256");
        refused(GOOD.replace(SHA, SHA.toUpperCase()), "sha256 inv\u00e1lido");
        refused(GOOD.replace(SHA, SHA.substring(1)), "sha256 inv\u00e1lido");
        refused(GOOD.replace("\"url\"", "\"enlace\""), "falta url");
        refused(GOOD.replace("https://", "http://"), "url debe ser https");
        // A size written as a string counts as missing, as does the blank versionName below.
        refused(GOOD.replace("\"sizeBytes\":1234", "\"sizeBytes\":\"1234\""), "falta sizeBytes");
        refused(GOOD.replace("\"versionName\":\"2.0\"", "\"versionName\":\" \""), "falta versionName");
        refused(GOOD.replace("\"versionCode\":2,", ""), "falta versionCode");
    }
}
