/*
 * Holds an immutable snapshot of an import: status, entry counts, a byte total, two timestamps and
 * an origin label. serialize renders it as key=value lines headed by version=1, and equals,
 * hashCode and toString cover all ten fields in declaration order. The no-argument constructor
 * gives the NO_INSTALADA state with zero counts and an empty origin, which LibraryImporter uses
 * when state.txt is absent or cannot be parsed.
 */
package app.library;

import app.hash.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Estado guardado de la librería importada. */
public final class LibraryState {
    public final VerifyResult status;
    public final int expected;
    public final int imported;
    /**
     * LibraryImporter fills this with the same count as imported.
     */
    public final int verified;
    public final int missing;
    public final int mismatched;
    public final long bytes;
    /**
     * LibraryImporter carries this over from the previous state and does not refresh it.
     */
    public final long lastCheckMs;
    /**
     * LibraryImporter sets this to the clock time at which it built the state.
     */
    public final long lastImportMs;
    /**
     * It must be non-null, because hashCode calls origin.hashCode() directly.
     */
    public final String origin;

    public LibraryState(VerifyResult status, int expected, int imported, int verified, int missing, int mismatched, long bytes, long lastCheckMs, long lastImportMs, String origin) {
        this.status = status;
        this.expected = expected;
        this.imported = imported;
        this.verified = verified;
        this.missing = missing;
        this.mismatched = mismatched;
        this.bytes = bytes;
        this.lastCheckMs = lastCheckMs;
        this.lastImportMs = lastImportMs;
        this.origin = origin;
    }

    public LibraryState() {
        this(VerifyResult.NO_INSTALADA, 0, 0, 0, 0, 0, 0L, 0L, 0L, "");
    }

    /**
     * Produces eleven newline-terminated lines. The default state gives "version=1",
     * "status=NO_INSTALADA", zeros for the eight numeric keys and a bare "origin=".
     */
    public final String serialize() {
        String statusLine = "status=" + status.name();
        String expectedLine = "expected=" + expected;
        String importedLine = "imported=" + imported;
        String verifiedLine = "verified=" + verified;
        String missingLine = "missing=" + missing;
        String mismatchedLine = "mismatched=" + mismatched;
        String bytesLine = "bytes=" + bytes;
        String lastCheckLine = "lastCheckMs=" + lastCheckMs;
        String lastImportLine = "lastImportMs=" + lastImportMs;
        StringBuilder sb = new StringBuilder();
        sb.append("version=1\n");
        sb.append(statusLine);
        sb.append("\n");
        sb.append(expectedLine);
        sb.append("\n");
        sb.append(importedLine);
        sb.append("\n");
        sb.append(verifiedLine);
        sb.append("\n");
        sb.append(missingLine);
        sb.append("\n");
        sb.append(mismatchedLine);
        sb.append("\n");
        sb.append(bytesLine);
        sb.append("\n");
        sb.append(lastCheckLine);
        sb.append("\n");
        sb.append(lastImportLine);
        sb.append("\n");
        // Only '\n' is replaced, so an origin "a\nb" becomes "origin=a b" and cannot start a new
        // key line, while other characters such as '=' pass through.
        sb.append("origin=".concat(StringsKt.replace(origin, '\n', ' ', false)));
        sb.append("\n");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LibraryState)) {
            return false;
        }
        LibraryState libraryState = (LibraryState) other;
        if (this.status != libraryState.status) {
            return false;
        }
        if (this.expected != libraryState.expected) {
            return false;
        }
        if (this.imported != libraryState.imported) {
            return false;
        }
        if (this.verified != libraryState.verified) {
            return false;
        }
        if (this.missing != libraryState.missing) {
            return false;
        }
        if (this.mismatched != libraryState.mismatched) {
            return false;
        }
        if (this.bytes != libraryState.bytes) {
            return false;
        }
        if (this.lastCheckMs != libraryState.lastCheckMs) {
            return false;
        }
        if (this.lastImportMs != libraryState.lastImportMs) {
            return false;
        }
        // Origin is the one reference field, and it is compared by value, while the enum status is
        // compared by identity.
        return Intrinsics.areEqual(this.origin, libraryState.origin);
    }

    @Override
    public final int hashCode() {
        // Enum hashCode is the identity hash, so the result changes between JVM runs and must not
        // be persisted. Equal states still hash alike because the fields are folded in the order
        // equals uses.
        int hashCode = this.status.hashCode() * 31;
        int hash1 = HashUtils.mixInt(this.expected, hashCode, 31);
        int hash2 = HashUtils.mixInt(this.imported, hash1, 31);
        int hash3 = HashUtils.mixInt(this.verified, hash2, 31);
        int hash4 = HashUtils.mixInt(this.missing, hash3, 31);
        long bytes = this.bytes;
        long lastCheckMs = this.lastCheckMs;
        long lastImportMs = this.lastImportMs;
        return this.origin.hashCode() + HashUtils.mixLong(HashUtils.mixLong(HashUtils.mixLong(HashUtils.mixInt(this.mismatched, hash4, 31), 31, bytes), 31, lastCheckMs), 31, lastImportMs);
    }

    @Override
    public final String toString() {
        return "LibraryState(status=" + this.status + ", expected=" + this.expected + ", imported=" + this.imported + ", verified=" + this.verified + ", missing=" + this.missing + ", mismatched=" + this.mismatched + ", bytes=" + this.bytes + ", lastCheckMs=" + this.lastCheckMs + ", lastImportMs=" + this.lastImportMs + ", origin=" + this.origin + ")";
    }
}
