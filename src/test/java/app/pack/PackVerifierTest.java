/*
 * Checks PackVerifier against manifests built by PackTestSupport. A payload map is signed with a
 * fresh key pair, sometimes edited as text, and passed to verifyManifest with a TrustedKeys set.
 * Accepted results are read through VerifiedManifest, and refusals are compared by the exception
 * message that refusal extracts.
 */
package app.pack;

import static app.pack.PackTestSupport.keys;
import static app.pack.PackTestSupport.payload;
import static app.pack.PackTestSupport.sign;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class PackVerifierTest {
    /**
     * Pairs alternating path and content arguments in argument order, which fixes the order of the
     * manifest's files list that later index lookups rely on; an odd argument count throws
     * ArrayIndexOutOfBoundsException at i + 1.
     */
    private static Map<String, byte[]> files(String... pathsAndContents) {
        Map<String, byte[]> files = new LinkedHashMap<>();
        for (int i = 0; i < pathsAndContents.length; i += 2) {
            files.put(pathsAndContents[i], pathsAndContents[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        return files;
    }

    /**
     * Returns the message of any exception from verifyManifest; an accepted manifest makes fail
     * throw AssertionError, so the return null is never reached.
     */
    private static String refusal(TrustedKeys keys, byte[] manifest) {
        try {
            new PackVerifier(keys).verifyManifest(manifest);
        } catch (Exception e) {
            return e.getMessage();
        }
        fail("manifest accepted");
        return null;
    }

    @Test
    public void aSignedManifestVerifiesWhateverItsKeyOrderAndSpacing() throws Exception {
        KeyPair key = PackTestSupport.newKey();
        Map payload = payload(key.getPublic(), "grand-piano", "1.2.0", 1, files("samples/C4.wav", "abc", "notes.txt", "x"));
        String signed = new String(sign(key, payload), StandardCharsets.UTF_8);
        // The same document written by another tool: signature first, spaces and newlines.
        int split = signed.indexOf(",\"signature\"");
        // signed is compact, opens with '{', closes with '}' and has the payload before the
        // signature. Starting at split + 1 skips the comma and takes the signature field, while 1
        // to split takes the payload field, so the two swap places.
        String reordered = "{\n  " + signed.substring(split + 1, signed.length() - 1) + ",\n  "
                + signed.substring(1, split) + "\n}\n";

        VerifiedManifest verified = new PackVerifier(keys(key.getPublic())).verifyManifest(reordered.getBytes(StandardCharsets.UTF_8));

        PackManifest manifest = verified.manifest;
        assertEquals("grand-piano", manifest.packId);
        assertEquals("1.2.0", manifest.packVersion);
        assertEquals(4L, manifest.totalBytes);
        assertEquals(new PackFile("samples/C4.wav", 3, PackTestSupport.sha256("abc".getBytes())), manifest.files.get(0));
        // The reported canonical payload equals the canonical bytes of the original map, so the
        // layout and field order of the received text do not change what is verified.
        assertArrayEquals(common.Outcome.canonicalBytes(new JsonObject(payload)), verified.canonicalPayload);
    }

    @Test
    public void theSignatureMustComeFromATrustedKeyOverTheWholePayload() throws Exception {
        KeyPair key = PackTestSupport.newKey();
        KeyPair other = PackTestSupport.newKey();
        Map payload = payload(key.getPublic(), "grand-piano", "1.0.0", 1, files("a.wav", "abc"));
        byte[] good = sign(key, payload);

        // Flipping one flag after signing keeps the text well-formed but changes the signed bytes,
        // so only the signature check can catch it.
        String tampered = new String(good, StandardCharsets.UTF_8).replace("\"required\":false", "\"required\":true");
        assertEquals("firma no válida (keyId=" + PackTestSupport.keyId(key.getPublic()) + ")",
                refusal(keys(key.getPublic()), tampered.getBytes(StandardCharsets.UTF_8)));
        // Signed by another key that claims the trusted key's id.
        assertTrue(refusal(keys(key.getPublic()), sign(other, payload)).startsWith("firma no válida"));
        // The keyId in the message is the one the manifest carries, which is key's, although only
        // other's key is trusted.
        assertEquals("clave desconocida: " + PackTestSupport.keyId(key.getPublic()), refusal(keys(other.getPublic()), good));
        assertEquals("no hay claves de confianza configuradas", refusal(keys(), good));
        String unsigned = new String(good, StandardCharsets.UTF_8).replaceAll(",\"signature\":\"[^\"]*\"", "");
        assertEquals("falta 'signature'", refusal(keys(key.getPublic()), unsigned.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void structuralRulesAreAllReportedBeforeTheSignatureIsChecked() throws Exception {
        KeyPair key = PackTestSupport.newKey();
        // Each value breaks one rule while the signature stays valid, so the single refusal lists
        // every structural fault, joined by '; ' in a fixed order. ok.wav gets the malformed hash
        // ABC below, and OK.wav matches ok.wav when case is ignored.
        Map payload = payload(key.getPublic(), "Grand", "1.0", 1, files("../up.wav", "abc", "dir/.hidden", "x", "ok.wav", "y", "OK.wav", "z"));
        payload.put("sampleRate", new JsonNumber(4000));
        payload.put("fileCount", new JsonNumber(2));
        List files = ((JsonArray) payload.get("files")).items;
        ((JsonObject) files.get(2)).fields.put("sha256", new JsonString("ABC"));

        // The manifest's totalBytes is 6, the sum of the content sizes 3 + 1 + 1 + 1. The expected
        // verifier sum is 2, so not every listed entry enters that sum.
        assertEquals("packId inválido: Grand; packVersion no es SemVer: 1.0; sampleRate fuera de rango: 4000; "
                + "fileCount (2) ≠ ficheros (4); ruta insegura: ../up.wav; ruta oculta no permitida: dir/.hidden; "
                + "sha256 inválido para ok.wav; fichero duplicado (ignorando mayúsculas): OK.wav; "
                + "totalBytes (6) ≠ suma de tamaños (2)",
                refusal(keys(key.getPublic()), sign(key, payload)));
    }

    @Test
    public void theManifestTextIsStrict() throws Exception {
        KeyPair key = PackTestSupport.newKey();
        TrustedKeys trusted = keys(key.getPublic());
        String good = new String(sign(key, payload(key.getPublic(), "ep", "1.0.0", 1, files("a.wav", "abc"))), StandardCharsets.UTF_8);

        // good already has a bits field, so inserting another one at the start of the payload hits
        // the parser's duplicate-key rule.
        assertTrue(refusal(trusted, good.replace("{\"payload\":{", "{\"payload\":{\"bits\":16,").getBytes(StandardCharsets.UTF_8))
                .startsWith("manifiesto ilegible: clave duplicada: bits"));
        assertEquals("manifiesto ilegible: solo se admiten enteros en un manifiesto",
                refusal(trusted, good.replace("\"bits\":24", "\"bits\":24.0").getBytes(StandardCharsets.UTF_8)));
        assertEquals("manifiesto ilegible: contenido extra tras el JSON", refusal(trusted, (good + " x").getBytes(StandardCharsets.UTF_8)));
        // From here on the text parses, so the refusals carry no 'manifiesto ilegible' prefix:
        // first an unknown envelope field, then an unsupported schemaVersion.
        assertEquals("campo de sobre desconocido: note",
                refusal(trusted, good.replace("{\"payload\"", "{\"note\":\"hi\",\"payload\"").getBytes(StandardCharsets.UTF_8)));
        assertEquals("schemaVersion no soportada: 2",
                refusal(trusted, good.replace("\"schemaVersion\":1", "\"schemaVersion\":2").getBytes(StandardCharsets.UTF_8)));
    }
}
