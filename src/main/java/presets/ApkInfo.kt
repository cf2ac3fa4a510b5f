/*
 * Holds what was read from an APK and decides whether it may replace the installed app. check
 * tests readability, then package name, then a strictly higher versionCode, then an exact match of
 * signer digests. It returns the first failing reason as a Spanish message.
 */
package presets

/** Package name, versionCode and signer-certificate SHA-256s of an APK, as verifyApk reads them. */
class ApkInfo(
    @JvmField val packageName: String?,
    @JvmField val versionCode: Int,
    @JvmField val signatures: List<String>,
) {
    companion object {
        /** Why the downloaded APK can't replace the installed app, or null when it can. */
        @JvmStatic
        fun check(packageName: String, versionCode: Int, signatures: Set<String>, apk: ApkInfo?): String? = when {
            apk == null -> "el archivo no es un APK legible"
            apk.packageName != packageName -> "el APK es de otro paquete (${apk.packageName})"
            // An equal versionCode, such as 12 against an installed 12, counts as not newer and is
            // refused.
            apk.versionCode <= versionCode -> "el APK no es m\u00e1s nuevo que la versi\u00f3n instalada"
            // An empty installed set always fails. The APK's list becomes a set, so duplicates and
            // order in it don't matter, but every digest must match.
            signatures.isEmpty() || apk.signatures.toSet() != signatures ->
                "la firma del APK no coincide con la de la app instalada"
            else -> null
        }
    }
}
