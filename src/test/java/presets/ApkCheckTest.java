/*
 * Checks the refusal message for a candidate APK compared with an installed app of package PKG, at
 * version 7 and signed by the set OWN, with one mismatch per case.
 */
package presets;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import q4.c0_2;

public class ApkCheckTest {
    private static final String PKG = "com.brinorio.obystage";
    private static final Set<String> OWN = Collections.singleton("aa11");

    private static String check(String pkg, int versionCode, List<String> signers) {
        // A null package stands for an unreadable file: no ApkInfo is built and null is passed
        // instead.
        return c0_2.P(PKG, 7, OWN, pkg == null ? null : new ApkInfo(pkg, versionCode, signers));
    }

    @Test
    public void eachMismatchWithTheInstalledAppIsRefused() {
        assertEquals("el archivo no es un APK legible", check(null, 0, null));
        assertEquals("el APK es de otro paquete (com.other)", check("com.other", 8, Collections.singletonList("aa11")));
        // A version code equal to the installed 7 is refused; only a larger one counts as newer.
        assertEquals("el APK no es m\u00e1s nuevo que la versi\u00f3n instalada", check(PKG, 7, Collections.singletonList("aa11")));
        String signer = "la firma del APK no coincide con la de la app instalada";
        assertEquals(signer, check(PKG, 8, Collections.singletonList("bb22")));
        // An extra unknown signer fails even with aa11 present, as does an empty list; the last
        // case shows an empty installed set does not accept an APK with no signers either.
        assertEquals(signer, check(PKG, 8, Arrays.asList("aa11", "bb22")));
        assertEquals(signer, check(PKG, 8, Collections.emptyList()));
        assertEquals(signer, c0_2.P(PKG, 7, Collections.emptySet(), new ApkInfo(PKG, 8, Collections.emptyList())));
    }
}
