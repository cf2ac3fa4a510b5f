/*
 * Keeps patch presets as JSON files named by id in one directory, next to a MIDI mappings file and
 * cached downloads. With kind 1, listFiles instead collects .wav files under the directory. Preset
 * and mapping writes go to a .tmp file first, copy the old file to .bak, then replace the target.
 * Most reads swallow errors and return null or an empty list, so an unreadable or malformed file
 * looks the same as a missing one.
 */
package presets

import app.json.toJsonString
import app.library.ArchiveSource
import app.library.FileSource
import app.midi.Mapping
import app.patch.Patch
import app.patch.copy
import app.util.CompatUtils
import presets.model.Preset
import presets.model.PresetFile
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Kind picks what listFiles returns: 1 scans .wav files, and any other value lists presets.
 */
class PresetStore(@JvmField val directory: File, private val kind: Int) : ArchiveSource {

    /**
     * The secondary constructor uses kind 4 and tries to create the directory, ignoring any
     * failure.
     */
    constructor(directory: File) : this(directory, 4) {
        runCatching { directory.mkdirs() }
    }

    fun ensureDefaultPreset() {
        val existing = loadPreset("default")
        // The default is rewritten when it is missing, does not parse, or is not isSimilarTo
        // Patch.DEFAULT.
        if (existing == null || !existing.isSimilarTo(Patch.DEFAULT)) {
            writePreset("default", Patch.DEFAULT)
        }
    }

    fun removeRedundantPresets() {
        for ((id, candidates) in Patch.PRESETS) {
            val stored = loadPreset(id) ?: continue
            if (candidates.isEmpty()) continue
            for (candidate in candidates) {
                // grandOn and grandOctave are taken from the candidate so they never affect the match,
                // and names are compared ignoring case. Only a stored preset matching a built-in
                // one is deleted, and its backup is removed only after the main file is gone.
                if (stored.copy(grandOn = candidate.grandOn, grandOctave = candidate.grandOctave).isSimilarTo(candidate) &&
                    stored.name.equals(candidate.name, ignoreCase = true)
                ) {
                    if (File(directory, "$id.json").delete()) {
                        runCatching { File(directory, "$id.json.bak").delete() }
                    }
                    // Only the first matching candidate is checked, and the loop stops there even
                    // if the delete failed.
                    break
                }
            }
        }
        // Runs last, so a default file is written again if the loop removed it.
        ensureDefaultPreset()
    }

    override fun listFiles(): ArrayList<Any> {
        when (kind) {
            1 -> {
                val dir = directory
                // Throws IllegalArgumentException when the path is not a directory.
                require(dir.isDirectory) { "no es un directorio: ${dir.absolutePath}" }
                val list = ArrayList<Any>()
                scanWavFiles(dir, 0, list)
                return list
            }
            else -> {
                val list = ArrayList<Any>()
                for (file in listPresetFiles()) {
                    // An unreadable file is passed on as an empty string, and any file that
                    // fromJson returns null for is left out.
                    val patch = Patch.fromJson(runCatching { file.readText() }.getOrDefault("")) ?: continue
                    val id = file.nameWithoutExtension
                    // Only the preset with id "default" is marked locked.
                    list.add(Preset(id, patch.name, id == "default"))
                }
                // Since false sorts before true, locked presets come first, then the rest by
                // lowercase name, so "bass" comes before "Piano".
                list.sortWith(compareBy<Any>({ !(it as Preset).locked }, { (it as Preset).name.lowercase() }))
                return list
            }
        }
    }

    fun findInvalidPresets(): ArrayList<PresetFile> {
        val list = ArrayList<PresetFile>()
        for (file in listPresetFiles()) {
            val json = runCatching { file.readText() }.getOrDefault("")
            if (Patch.fromJson(json) != null) continue
            // Files the lenient parse rejects are parsed again strictly to get an error message.
            // The fixed text is used when no exception message is found.
            val error = runCatching { Patch.fromJsonStrict(file.readText()) }.exceptionOrNull()
            list.add(PresetFile(file.nameWithoutExtension, error?.message ?: "formato no reconocido"))
        }
        return list
    }

    fun loadPreset(id: String): Patch? {
        val file = File(directory, "$id.json")
        if (!file.isFile) return null
        return Patch.fromJson(runCatching { file.readText() }.getOrDefault(""))
    }

    /**
     * When the directory cannot be listed, the result is empty rather than null. It is sorted by
     * file name.
     */
    fun listPresetFiles(): List<File> =
        directory.listFiles { f -> f.isFile && f.name.endsWith(".json") }
            ?.sortedBy { it.name }
            ?: emptyList()

    fun presetExists(id: String): Boolean = File(directory, "$id.json").isFile

    /**
     * Blank or all-space names become "Preset". Names are matched ignoring case, so if "Bass" and
     * "Bass 2" exist the result is "Bass 3". Each probe lists the directory again.
     */
    fun uniqueName(base: String): String {
        val resolved = base.trim().ifBlank { "Preset" }
        if (findPreset(resolved) == null) return resolved
        var n = 2
        while (findPreset("$resolved $n") != null) n++
        return "$resolved $n"
    }

    fun findPreset(name: String): Preset? =
        listFiles().firstOrNull { (it as Preset).name.equals(name, ignoreCase = true) } as Preset?

    fun savePreset(patch: Patch): Preset {
        val id = uniqueName(patch.name)
        // Builds the file id by lowercasing, folding accented vowels, ü and ñ, turning each run of
        // other characters into one hyphen, and trimming hyphens. "Piano Eléctrico" becomes
        // "piano-electrico".
        val slug = id.lowercase()
            .replace("\u00e1", "a").replace("\u00e9", "e").replace("\u00ed", "i")
            .replace("\u00f3", "o").replace("\u00fa", "u").replace("\u00fc", "u")
            .replace("\u00f1", "n")
            .replace(Regex("[^a-z0-9]+"), "-")
            .trim('-')
            .ifBlank { "preset" }
        val finalId = when {
            // The id "default" belongs to the built-in preset, so a user preset that would take it
            // is numbered from "default-2" like any taken id.
            slug == "default" || presetExists(slug) -> {
                var n = 2
                while (presetExists("$slug-$n")) n++
                "$slug-$n"
            }
            else -> slug
        }
        // The file id and the stored display name can differ, and the returned Preset carries
        // both.
        writePreset(finalId, patch.copy(name = id))
        return Preset(finalId, id, false)
    }

    fun loadMappings(): List<Mapping> {
        if (!mappingsFile().isFile) return emptyList<Mapping>()
        // A missing or unreadable mappings file gives an empty list.
        val content = runCatching { mappingsFile().readText() }.getOrNull() ?: return emptyList<Mapping>()
        val parse = runCatching { CompatUtils.parseMappingsJson(content) as List<Mapping> }
        if (parse.isSuccess) return parse.getOrThrow()
        // A file that fails to parse is moved to mappings.bad, and an empty list is returned.
        runCatching { mappingsFile().renameTo(File(directory, "mappings.bad")) }
        return emptyList<Mapping>()
    }

    fun saveMappings(mappings: List<Mapping>) {
        // The written form is version 1, and each mapping stores its parameter, control type and
        // mode by enum name.
        val payload = mapOf(
            "version" to 1,
            "mappings" to mappings.map { m ->
                mapOf(
                    "param" to m.param.name,
                    "type" to m.control.type.name,
                    "channel" to m.control.channel,
                    "number" to m.control.number,
                    "mode" to m.mode.name,
                )
            },
        )
        val json = toJsonString(payload, "  ")
        // Every failure in this block is swallowed. The old file is backed up and deleted only
        // after the new content is in the .tmp file.
        runCatching {
            directory.mkdirs()
            val tmp = File(directory, "mappings.json.tmp")
            tmp.writeText(json)
            if (mappingsFile().exists()) mappingsFile().copyTo(File(directory, "mappings.json.bak"), overwrite = true)
            if (!mappingsFile().exists() || mappingsFile().delete()) tmp.renameTo(mappingsFile()) else false
        }
    }

    fun mappingsFile(): File = File(directory, "mappings.json")

    fun writePreset(id: String, patch: Patch) {
        val target = File(directory, "$id.json")
        val tmp = File(directory, "$id.json.tmp")
        directory.mkdirs()
        val json = toJsonString(patch.toMap(), "  ")
        // Write errors propagate to the caller. Only the sync to disk is allowed to fail.
        FileOutputStream(tmp).use { out ->
            out.write(json.toByteArray(Charsets.UTF_8))
            out.flush()
            runCatching { out.fd.sync() }
        }
        if (target.isFile) runCatching { target.copyTo(File(directory, "$id.json.bak"), overwrite = true) }
        // When the rename fails, the target is written directly and the temporary file is removed.
        if (!tmp.renameTo(target)) {
            target.writeText(json)
            tmp.delete()
        }
    }

    @Throws(IOException::class)
    fun fetchCached(fileName: String, url: String): DownloadResult {
        val cached = File(directory, "$fileName.json")
        val etagFile = File(directory, "$fileName.etag")
        val cachedText = if (cached.isFile) cached.readText() else null
        // An empty or blank etag file counts as no ETag.
        val etag = if (etagFile.isFile) etagFile.readText().trim().takeIf { it.isNotEmpty() } else null
        val conn = try {
            (URL(url).openConnection() as HttpURLConnection).apply {
                requestMethod = "GET"
                connectTimeout = 6000
                readTimeout = 6000
                setRequestProperty("Accept", "application/json")
                if (etag != null) setRequestProperty("If-None-Match", etag)
                instanceFollowRedirects = true
            }
        } catch (error: Exception) {
            if (cachedText == null) throw error
            return DownloadResult(cachedText, etag, fromCache = true)
        }
        return try {
            val code = conn.responseCode
            when {
                // A 304 without a cached copy falls through to the next branch and throws
                // IOException.
                code == HttpURLConnection.HTTP_NOT_MODIFIED && cachedText != null ->
                    DownloadResult(cachedText, etag, fromCache = true)
                code != HttpURLConnection.HTTP_OK ->
                    if (cachedText != null) DownloadResult(cachedText, etag, fromCache = true)
                    else throw IOException("HTTP $code para $url")
                else -> {
                    // On 200 the body is cached and the new ETag saved, both as best effort. The
                    // returned ETag comes from the response header and can be null.
                    val text = conn.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
                    runCatching {
                        directory.mkdirs()
                        cached.writeText(text)
                        conn.getHeaderField("ETag")?.let { etagFile.writeText(it) }
                    }
                    DownloadResult(text, conn.getHeaderField("ETag"), fromCache = false)
                }
            }
        } catch (error: Exception) {
            if (cachedText == null) throw error
            DownloadResult(cachedText, etag, fromCache = true)
        } finally {
            // Runs on every path once a connection exists, including when the connection returns
            // early with cached data.
            runCatching { conn.disconnect() }
        }
    }

    override fun describe(): String = directory.absolutePath

    // Collects .wav files recursively, at most six directory levels deep.
    fun scanWavFiles(dir: File, depth: Int, out: ArrayList<Any>) {
        // The starting directory is depth 0.
        if (depth > 6) return
        val files = dir.listFiles() ?: return
        if (files.size > 1) {
            // Entries are visited in name order and subdirectories are scanned depth-first, so
            // files appear in a stable order.
            files.sortWith(compareBy { it.name })
        }
        for (child in files) {
            if (child.isDirectory) {
                scanWavFiles(child, depth + 1, out)
            } else if (child.isFile) {
                if (child.name.lowercase().endsWith(".wav")) {
                    out.add(FileSource(child))
                }
            }
        }
    }
}
