/*
 * Value type pairing a pack manifest with a version string. Equality, hashing and the text form
 * all use both fields, and equality goes through the null-safe Intrinsics.areEqual.
 */
package app.pack;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

/**
 * El pack ya está instalado.
 */
public final class AlreadyInstalled extends a.CollectionUtils {

    public final PackManifest manifest;

    public final String version;

    static {
        Regex pattern = PackManifest.PACK_ID_PATTERN;
    }

    public AlreadyInstalled(PackManifest manifest, String version) {
        this.manifest = manifest;
        this.version = version;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AlreadyInstalled)) {
            return false;
        }
        AlreadyInstalled other = (AlreadyInstalled) o;
        if (!Intrinsics.areEqual(manifest, other.manifest)) {
            return false;
        }
        if (!Intrinsics.areEqual(version, other.version)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the manifest hash plus the version hash, so objects that are equal
        // share a hash. For example, hashes 2 and 5 give 67.
        int result = manifest.hashCode() * 31;
        return version.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "AlreadyInstalled(manifest=" + manifest + ", version=" + version + ")";
    }

}
