package presets

/** A fetched text, its ETag, and whether it came from the cache instead of the network. */
data class DownloadResult(
    @JvmField val content: String,
    @JvmField val etag: String?,
    @JvmField val fromCache: Boolean,
)
