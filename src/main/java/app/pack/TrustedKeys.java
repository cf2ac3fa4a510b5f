package app.pack;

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

}
