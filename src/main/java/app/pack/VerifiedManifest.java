/*
 * Result of verifyManifest: the parsed manifest together with the exact canonical payload bytes
 * whose signature was checked.
 */
package app.pack;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

/**
 * Manifiesto ya autenticado (firma válida y estructura correcta).
 *
 * @property canonicalPayload bytes canónicos del payload tal como se
 *                            autenticaron
 */
public final class VerifiedManifest {

    public final PackManifest manifest;

    public final byte[] canonicalPayload;

    public VerifiedManifest(PackManifest manifest, byte[] canonicalPayload) {
        this.manifest = manifest;
        this.canonicalPayload = canonicalPayload;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VerifiedManifest)) {
            return false;
        }
        VerifiedManifest other = (VerifiedManifest) o;
        if (!Intrinsics.areEqual(manifest, other.manifest)) {
            return false;
        }
        // Intrinsics.areEqual calls equals on the array, which for byte[] compares references. Two
        // instances holding separate arrays with the same content are therefore not equal, while
        // hashCode below is based on content.
        if (!Intrinsics.areEqual(canonicalPayload, other.canonicalPayload)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = manifest.hashCode() * 31;
        return Arrays.hashCode(canonicalPayload) + result;
    }

    @Override
    public final String toString() {
        // Prints the payload as signed decimal bytes; for example, bytes 1 and 2 print as [1, 2].
        String payload = Arrays.toString(canonicalPayload);
        return "VerifiedManifest(manifest=" + manifest + ", canonicalPayload=" + payload + ")";
    }
}
