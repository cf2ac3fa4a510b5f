package presets

/** Un documento descargado (o su copia en caché): contenido, ETag y si viene de la caché. */
class DownloadResult(@JvmField val content: String, @JvmField val etag: String?, @JvmField val fromCache: Boolean)
