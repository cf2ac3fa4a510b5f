package app.pack;

import android.content.Context;
import app.library.Hex;
import java.io.File;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TrustedKeys {

    /** keyId → clave pública */
    public final Object keys;

    /**
     * Expects keyId to PublicKey entries; an empty map makes every manifest fail.
     */
    public TrustedKeys(Map keys) {
        this.keys = keys;
    }

    /**
     * The keys packs may be signed with, from files/trusted-keys.txt: one EC public key per line,
     * Base64 of its X.509 encoding; its keyId is the SHA-256 of that encoding in lowercase hex.
     * Without the file, or with a line that is not such a key, there are no keys (null). The app
     * ships none.
     */
    public static TrustedKeys load(Context context) {
        File file = new File(context.getFilesDir(), "trusted-keys.txt");
        if (!file.isFile()) {
            return null;
        }
        try {
            LinkedHashMap keys = new LinkedHashMap();
            for (String line : Files.readAllLines(file.toPath())) {
                if (!line.trim().isEmpty()) {
                    byte[] encoded = Base64.getDecoder().decode(line.trim());
                    keys.put(Hex.toHex(MessageDigest.getInstance("SHA-256").digest(encoded)),
                            KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(encoded)));
                }
            }
            return new TrustedKeys(keys);
        } catch (Exception e) {
            return null;
        }
    }
}
