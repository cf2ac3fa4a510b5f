/*
 * Result of resolving one pack: its id, version, state, optional manifest, error messages and a
 * samples directory, with value equality over all six fields. The mask argument lets callers
 * default errors and samplesDir. PackRepository passes 16 for ACTIVE and INSTALLED, 32 for
 * failures and 48 for MISSING. hashCode calls packId.hashCode() and errors.hashCode() directly, so
 * both must be non-null, while version, manifest and samplesDir may be null.
 */
package app.pack;

import java.io.File;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Estado resuelto de un pack.
 */
public final class PackStatus {
    public final String packId;
    public final String version;
    public final PackState state;
    public final PackManifest manifest;
    /**
     * Empty when mask bit 16 is set; otherwise this is the caller's list, stored without copying.
     */
    public final List errors;
    /**
     * From PackRepository, this is the samples or version directory for ACTIVE, the newest version
     * directory for INSTALLED, and null otherwise.
     */
    public final File samplesDir;

    /**
     * Bit 16 replaces the given list with EmptyList.INSTANCE and bit 32 forces samplesDir to null. Whatever is
     * passed in a slot whose bit is set is ignored.
     */
    public PackStatus(String packId, String version, PackState state, PackManifest manifest, List errors, File samplesDir, int mask) {
        // Each test checks a single bit, so masks 16 and 48 both substitute EmptyList, while 32
        // alone keeps the list that was passed.
        List errorList = (mask & 16) != 0 ? EmptyList.INSTANCE : errors;
        this.packId = packId;
        this.version = version;
        this.state = state;
        this.manifest = manifest;
        this.errors = errorList;
        this.samplesDir = (mask & 32) != 0 ? null : samplesDir;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PackStatus)) return false;
        PackStatus other = (PackStatus) obj;
        return Intrinsics.areEqual(this.packId, other.packId) &&
               Intrinsics.areEqual(this.version, other.version) &&
               this.state == other.state &&
               Intrinsics.areEqual(this.manifest, other.manifest) &&
               Intrinsics.areEqual(this.errors, other.errors) &&
               Intrinsics.areEqual(this.samplesDir, other.samplesDir);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier accumulation, with 0 used for null version, manifest or
        // samplesDir.
        int result = this.packId.hashCode() * 31;
        result = (result + (this.version != null ? this.version.hashCode() : 0)) * 31;
        result = (result + this.state.hashCode()) * 31;
        result = (result + (this.manifest != null ? this.manifest.hashCode() : 0)) * 31;
        result = (result + this.errors.hashCode()) * 31;
        return result + (this.samplesDir != null ? this.samplesDir.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PackStatus(packId=" + this.packId + ", version=" + this.version + ", state=" + this.state + ", manifest=" + this.manifest + ", errors=" + this.errors + ", samplesDir=" + this.samplesDir + ")";
    }
}
