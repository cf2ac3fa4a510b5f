/*
 * Value holder for a pack manifest's fields. The constructor stores all fifteen arguments
 * unchanged into public final fields, and equals, hashCode and toString each cover all fifteen.
 * PackRepository reads packId, packVersion, minAppVersion and instrument from a verified instance
 * to match it against its directory path, the app version and a requested instrument. The static
 * regexes describe the accepted text for ids, versions, instruments, 64-digit hex values and
 * Z-suffixed timestamps, but this class never applies them itself.
 */
package app.pack;

import java.util.ArrayList;
import kotlin.text.Regex;
import util.HashUtils;

/**
 * Manifiesto de un pack ({@code manifest.json}).
 */
public final class PackManifest {

    public final int schemaVersion;

    /** Identificador del pack. */
    public final String packId;

    /** Versión {@code X.Y.Z} del pack. */
    public final String packVersion;

    public final int packFormat;

    /** Versión mínima de la app requerida. */
    public final int minAppVersion;

    /**
     * PackRepository compares this with the requested instrument when it collects active sample
     * directories, so a pack only counts for the exact same string.
     */
    public final String instrument;
    public final boolean required;

    public final int sampleRate;

    public final int channels;

    public final int bits;

    public final long totalBytes;

    public final int fileCount;

    public final String createdAt;

    public final String keyId;

    /**
     * Raw list kept by reference, so later changes to the caller's list show through here; equals
     * compares it element by element in order.
     */
    public final ArrayList files;

    /** Patrones de validación de los campos del manifiesto. */
    public static final Regex PACK_ID_PATTERN = new Regex("^[a-z0-9][a-z0-9-]{0,31}$");

    /**
     * Three dot-separated runs of digits of any length, such as 1.10.0; there is no range limit,
     * so leading zeros like 01.0.0 also match.
     */
    public static final Regex PACK_VERSION_PATTERN = new Regex("^\\d+\\.\\d+\\.\\d+$");

    /**
     * A lowercase letter followed by 1 to 15 lowercase letters, digits, underscores or hyphens, so
     * 2 to 16 characters in all; a single letter such as x fails.
     */
    public static final Regex INSTRUMENT_PATTERN = new Regex("^[a-z][a-z0-9_-]{1,15}$");

    /**
     * Exactly 64 lowercase hex digits; uppercase hex is rejected.
     */
    public static final Regex SHA256_PATTERN = new Regex("^[0-9a-f]{64}$");

    /**
     * Checks only digit counts, the literal T and the trailing Z, so out-of-range parts such as
     * month 13 still match.
     */
    public static final Regex CREATED_AT_PATTERN = new Regex("^\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}Z$");

    /**
     * Performs no validation; the patterns above are not checked here, and any value, including
     * null, is stored as given.
     */
    public PackManifest(int schemaVersion, String packId, String packVersion, int packFormat, int minAppVersion, String instrument, boolean required, int sampleRate, int channels, int bits, long totalBytes, int fileCount, String createdAt, String keyId, ArrayList files) {
        this.schemaVersion = schemaVersion;
        this.packId = packId;
        this.packVersion = packVersion;
        this.packFormat = packFormat;
        this.minAppVersion = minAppVersion;
        this.instrument = instrument;
        this.required = required;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bits = bits;
        this.totalBytes = totalBytes;
        this.fileCount = fileCount;
        this.createdAt = createdAt;
        this.keyId = keyId;
        this.files = files;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PackManifest)) {
                return false;
            }
            PackManifest that = (PackManifest) other;
            // String fields and files are compared with equals on this instance's values, so they
            // must be non-null here for the comparison to complete.
            if (this.schemaVersion != that.schemaVersion || !this.packId.equals(that.packId) || !this.packVersion.equals(that.packVersion) || this.packFormat != that.packFormat || this.minAppVersion != that.minAppVersion || !this.instrument.equals(that.instrument) || this.required != that.required || this.sampleRate != that.sampleRate || this.channels != that.channels || this.bits != that.bits || this.totalBytes != that.totalBytes || this.fileCount != that.fileCount || !this.createdAt.equals(that.createdAt) || !this.keyId.equals(that.keyId) || !this.files.equals(that.files)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order through HashUtils with multiplier 31, and
        // files.hashCode() is added last.
        int result = Integer.hashCode(this.schemaVersion) * 31;
        result = HashUtils.mixString(result, 31, this.packId);
        result = HashUtils.mixString(result, 31, this.packVersion);
        result = HashUtils.mixInt(this.packFormat, result, 31);
        result = HashUtils.mixBoolean(HashUtils.mixString(HashUtils.mixInt(this.minAppVersion, result, 31), 31, this.instrument), 31, this.required);
        result = HashUtils.mixInt(this.sampleRate, result, 31);
        result = HashUtils.mixInt(this.channels, result, 31);
        result = HashUtils.mixLong(HashUtils.mixInt(this.bits, result, 31), 31, this.totalBytes);
        result = HashUtils.mixString(HashUtils.mixString(HashUtils.mixInt(this.fileCount, result, 31), 31, this.createdAt), 31, this.keyId);
        return this.files.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "PackManifest(schemaVersion=" + this.schemaVersion + ", packId=" + this.packId + ", packVersion=" + this.packVersion + ", packFormat=" + this.packFormat + ", minAppVersion=" + this.minAppVersion + ", instrument=" + this.instrument + ", required=" + this.required + ", sampleRate=" + this.sampleRate + ", channels=" + this.channels + ", bits=" + this.bits + ", totalBytes=" + this.totalBytes + ", fileCount=" + this.fileCount + ", createdAt=" + this.createdAt + ", keyId=" + this.keyId + ", files=" + this.files + ")";
    }
}
