/*
 * Immutable report from checking an extracted pack directory against its manifest.
 * PackVerifier.verifyDirectory fills it with an ok flag, a list of messages, the count and total
 * size of files whose size and SHA-256 matched, and the relative paths found on disk that the
 * manifest does not declare. The ok flag is true only when the message list is empty.
 */
package app.pack;

import b.HashUtils;
import java.util.List;

/** Resultado de verificar un directorio extraído contra el manifiesto. */
public final class DirectoryVerification {

    public final boolean ok;

    public final List errors;

    public final int verifiedFiles;

    public final long verifiedBytes;

    /**
     * Holds the full list of undeclared paths, while the matching error message names at most five
     * of them.
     */
    public final Object unexpectedFiles;

    public DirectoryVerification(boolean ok, List errors, int verifiedFiles, long verifiedBytes,
            List unexpectedFiles) {
        this.ok = ok;
        this.errors = errors;
        this.verifiedFiles = verifiedFiles;
        this.verifiedBytes = verifiedBytes;
        this.unexpectedFiles = unexpectedFiles;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DirectoryVerification)) {
            return false;
        }
        DirectoryVerification other = (DirectoryVerification) o;
        return ok == other.ok
                && errors.equals(other.errors)
                && verifiedFiles == other.verifiedFiles
                && verifiedBytes == other.verifiedBytes
                && unexpectedFiles.equals(other.unexpectedFiles);
    }

    @Override
    public final int hashCode() {
        // Folds all five fields in the same order that equals compares them.
        int result = Boolean.hashCode(ok) * 31;
        result = (errors.hashCode() + result) * 31;
        result = HashUtils.hashLong(HashUtils.hashInt(verifiedFiles, result, 31), 31, verifiedBytes);
        return unexpectedFiles.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "DirectoryVerification(ok=" + ok + ", errors=" + errors + ", verifiedFiles=" + verifiedFiles
                + ", verifiedBytes=" + verifiedBytes + ", unexpectedFiles=" + unexpectedFiles + ")";
    }
}
