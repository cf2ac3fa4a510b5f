/*
 * Runs one of many unrelated jobs, picked by the integer kind and acting on the owner and input
 * objects, whose real types depend on that kind. Calling invoke hands control to compute, which
 * casts owner and input for the chosen branch and returns either Unit or a computed value. The
 * larger branches send a text-classification action, download and check an update APK, verify the
 * imported library files and write state and report files, launch a coroutine, place a magnifier,
 * and save a named preset. The download and verify branches block the thread while they run and
 * send results back by posting runnables to the view model's mainHandler.
 */
package app.actionmode

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import app.engine.ConfirmReplace
import app.engine.StageViewModel
import app.engine.TaskRunnable
import app.engine.ValueRunnable
import app.library.LibraryImporter
import app.library.LibraryState
import app.library.VerifyReport
import app.library.VerifyResult
import app.patch.copy
import dispatch.ResultRunnable
import app.util.CompatUtils.sha256Hex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import parsing.StateParser
import app.dalnobex.StateWriter
import presets.UpdateInfo
import presets.UpdateStatus
import tracking.ProgressReporter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class SwitchTask(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val input: Any?,
) : Function0<Any?> {

    /**
     * Builds a kind 7 task, so invoking it launches the block in the given scope.
     */
    constructor(scope: CoroutineScope, block: Function1<*, *>) : this(7, scope, block as w5.i_2)

    /**
     * Lets the task run wherever a Function0 or callback is expected; each call runs the branch
     * again, with all its side effects.
     */
    override operator fun invoke(): Any? = compute()

    /**
     * Each branch trusts that owner and input have the types its casts expect; a task built with
     * the wrong pair for its kind fails with ClassCastException at invoke time, not at
     * construction.
     */
    @Suppress("UNCHECKED_CAST")
    private fun compute(): Any? = when (kind) {
        // Stores the function's result in the shared ObjectRef so the caller can read it after
        // this task has run.
        0 -> {
            (owner as Ref.ObjectRef<Any?>).element = (input as Function0<*>).invoke()
            Unit
        }
        1 -> {
            val packed = r4.s_2.N((owner as e0.e_2).Z((input as Function0<*>).invoke() as b2.u_2))
            a3.j_2(packed)
        }
        2 -> {
            val holder = owner as a0.d_2
            val item = input as a0.g_2
            holder.d.g(item)
            Unit
        }
        3 -> {
            val context = owner as Context
            val classification = input as TextClassification
            val text = classification.text
            // The request code comes from the text's hashCode, or 0 when the text is null, and
            // FLAG_UPDATE_CURRENT lets an existing matching PendingIntent take the new intent's
            // extras rather than keep stale ones.
            val pendingIntent = PendingIntent.getActivity(
                context,
                text?.hashCode() ?: 0,
                classification.intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
            // Only this branch catches CanceledException; on older releases a cancelled
            // PendingIntent throws out of invoke.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                try {
                    pendingIntent.send(c0.y_2.f(ActivityOptions.makeBasic()).toBundle())
                } catch (pe: PendingIntent.CanceledException) {
                    Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $pe")
                }
            } else {
                pendingIntent.send()
            }
            Unit
        }
        4 -> {
            val inspector = owner as c1.e_2
            val target = input
            val composer = inspector.d
            val table = composer.c
            val reader = table.d()
            // Finds the first group (or slot inside a group) holding the target, directly or wrapped.
            val location: c1.j_2? = try {
                // The labelled run block lets either match return its location at once, while the
                // finally below still closes the reader.
                run search@{
                    var group = 0
                    while (group < table.e) {
                        if (reader.l(group)) {
                            val node = reader.n(group)
                            if (node === target || (node as? n0.w1_2)?.a() === target) {
                                return@search c1.j_2(group, null)
                            }
                        }
                        // Each group takes five ints in the anchors array, and the fifth int of
                        // the next group marks where this group's slots end. For example,
                        // slotStart 10 and anchors[19] = 14 for group 3 give group 2 four slots;
                        // the last group ends at reader.e instead.
                        val anchors = reader.b_3
                        val slotStart = q0.j_2.b(group, anchors)
                        val next = group + 1
                        val slotCount = (if (next < reader.c) anchors[next * 5 + 4] else reader.e) - slotStart
                        for (slot in 0 until slotCount) {
                            val value = reader.h(group, slot)
                            if (value === target || (value as? n0.w1_2)?.a() === target) {
                                return@search c1.j_2(group, slot)
                            }
                        }
                        group = next
                    }
                    null
                }
            } finally {
                reader.c()
            }
            // A second reader is opened because the first one is already closed; when the target
            // is found nowhere, the path is an empty list.
            val path = if (location != null) {
                val group = location.a
                val slot = location.b
                val pathReader = table.d()
                val groups = try {
                    h6.a_2.O(pathReader, group, slot)
                } finally {
                    pathReader.c()
                }
                // Appends composer.I() to the groups found for the location to form the final
                // path.
                groups + composer.I()
            } else {
                emptyList()
            }
            c1.a_2(path, composer.C)
        }
        5 -> {
            val viewModel = owner as StageViewModel
            val update = input as UpdateInfo
            val cacheDir = viewModel.context.cacheDir
            // mkdirs is called on every run, and its result is ignored because the folder may
            // already exist.
            val dir = File(cacheDir, "updates")
            dir.mkdirs()
            // The version is part of the file name, so a download for the same version overwrites
            // the earlier file.
            val apk = File(dir, "update-${update.version}.apk")
            // runCatching turns every failure into the posted result: HTTP errors, a cancellation,
            // a wrong size or hash, or a verifyApk error.
            val result = runCatching {
                val connection = URL(update.url).openConnection() as HttpURLConnection
                connection.connectTimeout = 10000
                connection.readTimeout = 20000
                try {
                    if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                        throw IOException("HTTP " + connection.responseCode)
                    }
                    // The larger of the server length and the expected size is used, which keeps
                    // percent from going past 100 when the header is missing (-1) or too small.
                    var total = connection.contentLengthLong
                    if (total < update.size) {
                        total = update.size
                    }
                    connection.inputStream.use { stream ->
                        FileOutputStream(apk).use { output ->
                            val buffer = ByteArray(65536)
                            var written = 0L
                            while (true) {
                                // The cancel flag is read before each 64 KiB read, so a cancel
                                // takes effect after at most one more buffer.
                                if (viewModel.updateCancelled) {
                                    throw CancellationException()
                                }
                                val read = stream.read(buffer)
                                if (read <= 0) {
                                    break
                                }
                                output.write(buffer, 0, read)
                                written += read.toLong()
                                // Example: total 1,000,000 and written 130,000 give 13; if 10 is
                                // shown, 13/5 and 10/5 are both 2, so nothing is posted until
                                // percent reaches 15.
                                val percent = if (total > 0L) (100 * written / total).toInt() else 0
                                val shown = viewModel.updateResult.value as Int?
                                // Only post progress when it crosses a 5% step.
                                if (percent / 5 != (shown ?: 0) / 5) {
                                    viewModel.mainHandler.post(ValueRunnable(percent, 0, viewModel))
                                }
                            }
                        }
                    }
                    // The size is checked before the hash because it costs nothing and catches a
                    // truncated download first.
                    if (apk.length() != update.size) {
                        throw IOException("tama\u00f1o inesperado")
                    }
                    // The hex digests are compared ignoring case, so upper-case and lower-case
                    // forms of the same hash match.
                    if (!sha256Hex(apk).equals(update.sha256, ignoreCase = true)) {
                        throw IOException("SHA-256 no coincide")
                    }
                    viewModel.updateState.value = UpdateStatus.VERIFYING
                    // verifyApk returns an error message, or null when the APK passes; the message
                    // becomes the failure.
                    val error = viewModel.verifyApk(apk)
                    if (error != null) {
                        throw IllegalStateException(error)
                    }
                } finally {
                    // Disconnect is wrapped so that an error there cannot replace the result of
                    // the try block.
                    runCatching { connection.disconnect() }
                }
                apk
            }
            // Posts either the APK file or the failure value from ResultUtils to the main thread
            // together with the update and the file.
            viewModel.mainHandler.post(TaskRunnable(result.getOrElse { data.ResultUtils.failure(it) }, viewModel, update, apk, 0))
            Unit
        }
        6 -> {
            val verifier = owner as LibraryImporter
            val viewModel = input as StageViewModel
            // reporter.report is called before each entry and once more after the loop with an
            // empty path, so the final count is reported.
            val reporter = ProgressReporter(3, Ref.LongRef(), viewModel)
            val storage = verifier.layout
            val startMs = System.currentTimeMillis()
            val mismatched = ArrayList<String>()
            val missing = ArrayList<String>()
            val manifest = verifier.manifest
            val entries = manifest.entries
            val total = entries.size
            // A single 1 MiB buffer is reused to hash every file, so no new buffer is allocated
            // per entry.
            val buffer = ByteArray(1048576)
            var index = 0
            var verified = 0
            var bytesVerified = 0L
            for (entry in entries) {
                // After cancellation, verified is below total, so the counts are partial and the
                // state file is left as it was.
                if (viewModel.scanCancelled.get()) {
                    break
                }
                val path = entry.name
                val size = entry.size
                reporter.report(index, total, path)
                val root = storage.directory
                // Entries whose kind is "ep" are looked up under ep/, and every other kind under
                // grand/.
                val dir = if (entry.kind == "ep") File(root, "ep") else File(root, "grand")
                val file = File(dir, entry.name)
                if (!file.isFile) {
                    // Only the first 40 names are kept, so missingCount and mismatchedCount below
                    // are also capped at 40.
                    if (missing.size < 40) {
                        missing.add(path)
                    }
                } else if (file.length() != size) {
                    if (mismatched.size < 40) {
                        mismatched.add(path + ": tama\u00f1o " + file.length() + "\u2260" + size)
                    }
                } else {
                    // A file that cannot be read gives a null hash, which never equals entry.hash,
                    // so it counts as mismatched.
                    val hash = runCatching { LibraryImporter.sha256Hex(file, buffer) }.getOrNull()
                    if (hash == entry.hash) {
                        verified++
                        bytesVerified += size
                    } else if (mismatched.size < 40) {
                        mismatched.add("$path: sha256 distinto")
                    }
                }
                index++
            }
            reporter.report(index, total, "")
            // Any mismatch marks the library as INVALIDA even when most files pass. An empty
            // manifest has verified == total == 0 and gives VALIDA. A cancelled run with no
            // mismatch gives PARCIAL or NO_INSTALADA.
            val state = if (mismatched.isNotEmpty()) {
                VerifyResult.INVALIDA
            } else if (verified == total) {
                VerifyResult.VALIDA
            } else if (verified > 0) {
                VerifyResult.PARCIAL
            } else {
                VerifyResult.NO_INSTALADA
            }
            val missingCount = missing.size
            val mismatchedCount = mismatched.size
            val checkedMs = System.currentTimeMillis()
            val root = storage.directory
            val stateFile = File(root, "state.txt")
            // A missing or unparsable state file falls back to a default LibraryState, so
            // lastImportMs and origin take their default values.
            val previous = if (!stateFile.isFile) {
                LibraryState()
            } else {
                runCatching { StateParser.parse(stateFile.readText()) }.getOrElse { LibraryState() }
            }
            val importedMs = previous.lastImportMs
            // This is the same state.txt path read a second time; only origin is taken from it,
            // and it keeps the import source across verifies.
            val sourceFile = File(root, "state.txt")
            val previousSource = if (!sourceFile.isFile) {
                LibraryState()
            } else {
                runCatching { StateParser.parse(sourceFile.readText()) }.getOrElse { LibraryState() }
            }
            val importSource = previousSource.origin
            val record = LibraryState(
                state, total, verified, verified, missingCount, mismatchedCount,
                bytesVerified, checkedMs, importedMs, importSource,
            )
            // The record is written before the report, and only by a verify that was not
            // cancelled. A failed report write is ignored and does not affect the posted result.
            if (!viewModel.scanCancelled.get()) StateWriter(storage).write(record)
            // Elapsed time covers hashing and the state write, but not the report build below.
            val elapsedMs = System.currentTimeMillis() - startMs
            val generatedLine = "  \"generated_ms\": " + System.currentTimeMillis() + ","
            val elapsedLine = "  \"elapsed_ms\": " + elapsedMs + ","
            val statusLine = "  \"status\": \"" + state.name + "\","
            val expectedLine = "  \"expected\": " + total + ","
            val verifiedLine = "  \"verified\": " + verified + ","
            val mismatchedLine = "  \"mismatched\": " + mismatched.size + ","
            val missingLine = "  \"missing\": " + missing.size + ","
            val bytesLine = "  \"bytes_verified\": " + bytesVerified + ","
            val mismatchedExamples = "  \"mismatched_examples\": " +
                mismatched.joinToString(prefix = "[", postfix = "]") { verifier.jsonString(it) } + ","
            val missingExamples = "  \"missing_examples\": " +
                missing.joinToString(prefix = "[", postfix = "]") { verifier.jsonString(it) }
            // The JSON is put together by hand, so every string value must pass through jsonString
            // to be escaped; the numbers are written as they are.
            val report = "{\n  \"kind\": \"library-verify\",\n" + generatedLine + "\n" + elapsedLine + "\n" +
                statusLine + "\n" + expectedLine + "\n" + verifiedLine + "\n" + mismatchedLine + "\n" +
                missingLine + "\n" + bytesLine + "\n" + mismatchedExamples + "\n" + missingExamples + "\n}\n"
            runCatching { File(root, "report.json").writeText(report) }
            // The report file is written even after a cancel, unlike the state record, and the
            // posted report carries the capped example lists.
            val verifyReport = VerifyReport(total, verified, mismatched, missing, record)
            viewModel.mainHandler.post(ResultRunnable(6, viewModel, verifyReport))
            Unit
        }
        7 -> {
            val scope = owner as CoroutineScope
            val block = input as w5.i_2
            // UNDISPATCHED starts the coroutine on the calling thread right away, running it up to
            // its first suspension before launch returns.
            scope.launch(start = CoroutineStart.UNDISPATCHED, block = i0.n1_2(block as Function1<*, *>, null))
            Unit
        }
        8 -> {
            val manager = owner as i0.g1_2
            val magnifierSize = ((input as n0.v0_2).value as a3.l_2).a
            val dragPosition = manager.i()
            // Packed (NaN, NaN): no magnifier position.
            var center = 9205357640488583168L
            // With no drag position, the NaN-packed center is passed on unchanged.
            if (dragPosition != null) {
                val position = dragPosition.a
                val annotatedText = manager.m()
                if (annotatedText != null && annotatedText.e.length != 0) {
                    val handle = manager.q.value as x.a0_2?
                    val mapped = if (handle == null) -1 else i0.i1_2.`$SwitchMap$x$a0_2`[handle.ordinal]
                    if (mapped != -1) {
                        // Mapped values 1 and 2 take the selection offset from the upper 32 bits
                        // of b_3, and 3 takes it from the lower 32 bits; any other value throws.
                        val offset = if (mapped != 1 && mapped != 2) {
                            if (mapped != 3) {
                                throw NoWhenBranchMatchedException()
                            }
                            manager.n().b_3 and 0xffffffffL
                        } else {
                            manager.n().b_3 shr 32
                        }
                        val selectionOffset = offset.toInt()
                        val fieldState = manager.d
                        if (fieldState != null) {
                            val layout = fieldState.d()
                            if (layout != null) {
                                val currentState = manager.d
                                if (currentState != null) {
                                    val visibleText = currentState.a.a
                                    if (visibleText != null) {
                                        // The offset is mapped and then clamped to the visible
                                        // text length, so the line lookup below cannot go out of
                                        // range.
                                        val transformed = manager.b.b(selectionOffset)
                                            .coerceIn(0, visibleText.e.length)
                                        // The upper 32 bits of the packed position hold the x
                                        // coordinate as raw float bits.
                                        val dragX = Float.fromBits((layout.d(position) shr 32).toInt())
                                        val result = layout.a
                                        val paragraph = result.b_3
                                        val line = paragraph.d(transformed)
                                        val lineLeft = result.d(line)
                                        val lineRight = result.e(line)
                                        // min and max allow for right-to-left lines, where
                                        // lineLeft can be greater than lineRight.
                                        val clampedX = dragX.coerceIn(min(lineLeft, lineRight), max(lineLeft, lineRight))
                                        if (a3.l_2.a(magnifierSize, 0L) ||
                                            !(abs(dragX - clampedX) > (magnifierSize shr 32).toInt() / 2)
                                        ) {
                                            val lineTop = paragraph.f(line)
                                            // The center y is the midpoint between the two line
                                            // bounds; x and y are packed as float bits into the
                                            // upper and lower 32 bits.
                                            val centerY = (paragraph.b(line) - lineTop) / 2 + lineTop
                                            center = (clampedX.toRawBits().toLong() shl 32) or
                                                (centerY.toRawBits().toLong() and 0xffffffffL)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            j1.b_2(center)
        }
        9 -> {
            (owner as q6.i_2).s(input)
            Unit
        }
        10 -> {
            val holder = owner as a1.f_2
            val observer = input as n0.o1_2
            // observer.a() runs only while the value read from holder.a is 0.
            if ((holder.a as x0.a_2).get() == 0) {
                observer.a()
            }
            Unit
        }
        11 -> {
            val set = owner as j.m0_2
            val scope = input as n0.o_2
            val elements = set.b
            val metadata = set.a
            // Each metadata word holds eight one-byte slots, and a byte with its high bit clear
            // marks a full slot. The last word is handled separately below.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    // -0x7f7f7f7f7f7f7f80L is 0x8080808080808080: skip words with no full slot.
                    if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                        // For i below lastIndex, i - lastIndex is negative, its inv is not
                        // negative and the shift gives 0, so count is 8. At i == lastIndex it
                        // gives 1, so count is 7.
                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            // The element index is the word index times 8 plus the byte position j
                            // inside the word.
                            if ((0xffL and slot) < 128L) {
                                scope.y(elements[(i shl 3) + j])
                            }
                            slot = slot shr 8
                        }
                        // Only the last word has a count below 8, so this break ends the scan
                        // after it.
                        if (count != 8) {
                            break
                        }
                    }
                    if (i == lastIndex) {
                        break
                    }
                    i++
                }
            }
            Unit
        }
        12 -> {
            val node = owner as o.n_2
            val scope = input as d2.j0_2
            // Stores the result in node.x, computed from scope.d.e(), the layout direction and the
            // scope.
            node.x = node.s.a(scope.d.e(), scope.layoutDirection, scope)
            Unit
        }
        13 -> {
            (owner as Ref.ObjectRef<Any?>).element = d2.k_2.h(input as o.h0_2, b2.a1_2.a)
            Unit
        }
        14 -> {
            val viewModel = owner as StageViewModel
            val value = (input as n0.v0_2).value as String
            val presets = viewModel.programStore
            // The name is trimmed and then cut to 40 characters, so the lookup and the saved name
            // use the shortened text.
            val name = value.trim().take(40)
            if (name.isBlank()) {
                viewModel.setNotice("El nombre no puede estar vac\u00edo.")
            } else {
                // A name that is already taken opens a confirmation dialog with the existing id
                // and saves nothing yet.
                val existing = presets.findPreset(name)
                if (existing != null) {
                    val id = existing.id
                    val existingName = existing.name
                    viewModel.setActiveDialog(ConfirmReplace(id, existingName))
                } else {
                    // The active patch is saved as a copy under the new name, and the list is
                    // refreshed before the saved preset is reloaded by id.
                    val saved = presets.savePreset(viewModel.getActivePatch().copy(name = name))
                    val savedName = saved.name
                    viewModel.refreshPresetList()
                    val id = saved.id
                    // When the reload returns null, the preset stays saved but is not applied, the
                    // dialog stays open and no notice is shown.
                    val preset = presets.loadPreset(id)
                    if (preset != null) {
                        viewModel.applyPatch(preset)
                        viewModel.savedPatch = preset
                        viewModel.setCurrentPresetId(id)
                        viewModel.setCurrentPresetName(savedName)
                        viewModel.setPresetModified(false)
                        viewModel.prefs.edit().putString("lastPreset", id).apply()
                        viewModel.setActiveDialog(null)
                        viewModel.setNotice("Guardado como \u00ab$savedName\u00bb.")
                    }
                }
            }
            Unit
        }
        else -> {
            val value = owner as t2.w_2
            val state = input as n0.v0_2
            // state.value is assigned only when o2.l0_2.b reports that the b_3 values differ or
            // the c fields differ, so an equal value leaves the state untouched.
            if (!o2.l0_2.b(value.b_3, (state.value as t2.w_2).b_3) || value.c != (state.value as t2.w_2).c) {
                state.value = value
            }
            Unit
        }
    }
}
