/*
 * Carries every field of a parsed latest.json release. versionName, versionCode, sizeBytes, sha256
 * and url are plain Java fields. Alongside them, version and size copy versionName and sizeBytes
 * when the object is built.
 */
package presets

/** The release latest.json describes, as CompatUtils.parseLatestJson reads it. */
class UpdateInfo(
    val schemaVersion: Int,
    val appId: String,
    @JvmField val versionName: String,
    @JvmField val versionCode: Int,
    val minSupportedVersionCode: Int,
    val publishedAt: String,
    @JvmField val sizeBytes: Long,
    @JvmField val sha256: String,
    @JvmField val url: String,
    val releaseNotesUrl: String?,
    val mandatory: Boolean,
    val distributionState: String,
    val releaseNotes: List<String>,
) {
    // The download and the settings read these two under shorter names.
    @JvmField val version: String = versionName
    @JvmField val size: Long = sizeBytes
}
