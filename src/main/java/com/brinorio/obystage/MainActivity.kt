/*
 * Hosts `MainScreen` and ties one `StageViewModel`, stored on `ObyApp` so it outlives activity
 * recreation, to the activity lifecycle. `onCreate` starts the background boot once. `onResume`
 * starts focus monitoring, reports a pending update and resumes audio and MIDI only when the
 * library is idle and there is no error. `onStart` and `onStop` toggle keep-screen-on and the
 * foreground flag. `onPause` writes a text session summary, disconnects MIDI, records the pause,
 * releases the audio-focus registrations and cancels any queued auto-resume.
 */
package com.brinorio.obystage

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.audio.BlockStats
import app.audio.FocusEvent
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.engine.StageViewModel
import app.engine.ViewModelTask
import app.pack.PackStatus
import kotlin.concurrent.thread

class MainActivity : ComponentActivity() {

    /**
     * Assigned in `onCreate`; reading it earlier throws `UninitializedPropertyAccessException`.
     */
    lateinit var controller: StageViewModel

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                Color.TRANSPARENT, Color.TRANSPARENT,
            ),
        )
        // Una sola instancia compartida, guardada en la aplicacion.
        val app = application as ObyApp
        controller = app.controller
            ?: StageViewModel(applicationContext).also { app.controller = it }

        // El arranque en segundo plano se lanza una sola vez.
        if (!controller.ready) {
            // The flag is set on the main thread before the thread starts, so a recreated activity
            // sees `ready` and does not boot a second time.
            controller.ready = true
            // The boot task and the update check run in that order on one background thread.
            thread(name = "obystage-boot") { ViewModelTask(controller, 3).invoke(); controller.checkForUpdates() }
        }
        setContent {
            MainScreen(controller, this)
        }
    }

    /**
     * Needed for `versionCode`, the pre-28 path below.
     */
    @Suppress("DEPRECATION")
    override fun onResume() {
        super.onResume()
        controller.audioFocusController.startMonitoring()
        val context = controller.context
        // A stored value of 0, or no value at all, means no update is pending.
        val pendingVersion = controller.prefs.getInt("pendingUpdateVersion", 0)
        if (pendingVersion > 0) {
            // Version instalada; null si no se puede leer.
            val installedVersion = runCatching {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                // `toInt()` keeps only the low 32 bits of `longVersionCode`.
                if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode.toInt()
                else packageInfo.versionCode
            }.getOrNull()
            // The comparison runs later on the main handler, and `installedVersion` can be null
            // there.
            controller.mainHandler.post { controller.onPendingUpdate(installedVersion, pendingVersion) }
        }
        // While the library is being analyzed or an error is shown, resuming does not restart
        // playback or MIDI.
        if (!(controller.libraryAnalyzing.value as Boolean) && controller.errorMessage.value == null) {
            // `record` turns the resume event into actions, and `handleAudioActions` carries them
            // out.
            controller.handleAudioActions(controller.playbackState.record(FocusEvent.APP_RESUME))
            controller.midi.start()
        }
    }

    override fun onStart() {
        super.onStart()
        // Pantalla encendida mientras la actividad es visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        controller.inForeground.value = true
    }

    override fun onStop() {
        controller.inForeground.value = false
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Leaving the foreground also stops the running state.
        controller.setRunning(false)
        super.onStop()
    }

    override fun onPause() {
        // Resumen de la sesion en session-summary.txt; cualquier error se ignora.
        try {
            // The engine snapshot supplies the voice, note, underrun and load counts used in the
            // report below.
            val stats = controller.audioEngine.snapshot()

            val report = buildString {
                append("OBY STAGE - resumen de sesion\n")
                // `Locale.US` keeps the date digits in ASCII whatever the device locale is.
                val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                    .format(Date())
                append("fecha=").append(timestamp).append('\n')
                // Each report line is space-separated `key=value` pairs ending in a newline.
                append("programa=").append(controller.settings().name).append('\n')
                append("grandOn=").append(controller.settings().grandOn).append(" grandVol=")
                    .append(controller.settings().grandVolume).append('\n')
                append("eqOn=").append(controller.settings().eqOn).append(" low=").append(controller.settings().eqLow)
                    .append(" mid=").append(controller.settings().eqMid).append(" high=")
                    .append(controller.settings().eqHigh).append(" pres=").append(controller.settings().eqPresence).append('\n')
                append("filterOn=").append(controller.settings().filterOn).append(" cutoffHz=").append(controller.settings().cutoffHz)
                    .append(" reso=").append(controller.settings().resonance).append('\n')
                append("reverbOn=").append(controller.settings().reverbOn).append(" amount=").append(controller.settings().reverbAmount)
                    .append('\n')
                append("master=").append(controller.settings().master).append('\n')
                append("midi=").append(controller.midiStatus.value).append('\n')
                append("packs=").append(
                    runCatching {
                        val items = controller.packManager.getAllStatuses()
                        // With no packs the line reads "packs=ninguno", and a listing error gives
                        // "packs=error", so the report is still written. Two packs give "a@2;
                        // b@1".
                        if (items.isEmpty()) "ninguno"
                        else items.joinToString("; ") { item -> "${(item as PackStatus).packId}@${item.version}" }
                    }.getOrElse { "error" },
                ).append('\n')
                // Load gets a percent sign appended, so a load of 42 is written as "carga=42%".
                append("vocesMax=").append(stats.maxVoices)
                    .append(" notas=").append(stats.notes)
                    .append(" underruns=").append(stats.underruns)
                    .append(" carga=").append("${stats.load}%").append('\n')
                (controller.blockStats.value as BlockStats?)?.let { history ->
                    append("bloques=").append(history.blocks)
                        .append(" p50us=").append(history.p50Us)
                        .append(" p95us=").append(history.p95Us)
                        .append(" p99us=").append(history.p99Us)
                        .append(" maxus=").append(history.maxUs)
                        .append(" maxCalienteus=").append(history.maxHotUs)
                        .append(" sobrePresupuesto=").append(history.overBudget)
                        .append(" conEventos=").append(history.withEvents)
                        .append(" rachaMax=").append(history.maxStreak)
                        .append(" maxWriteus=").append(history.maxWriteUs)
                        .append('\n')
                }
                // These counters are read with `get()` one after another, so the values are not
                // taken at a single instant.
                append("sincFallos=").append(controller.deferredNotes.get())
                    .append(" eventos=").append(controller.midi.eventCount.get())
                    .append(" arranquesTarde=").append(controller.totalRecovered.get())
                    .append(" parciales=").append(controller.totalDispatched.get())
                    .append(" descartadas=").append(controller.totalDropped.get())
                    .append('\n')
                // The status is written by its enum name, followed by imported of expected and a
                // byte count.
                append("bibliotecaEstado=").append(controller.libraryProgress().status.name)
                    .append(" importados=").append(controller.libraryProgress().imported)
                    .append(" de ").append(controller.libraryProgress().expected)
                    .append(" bytes=").append(controller.libraryProgress().bytes)
                    .append('\n')
                append("biblioteca=").append(controller.libraryStatus.value).append('\n')
            }
            val reportFile = File(controller.context.filesDir, "session-summary.txt")
            // Each pause overwrites the previous summary, and `writeText` uses UTF-8 by default.
            reportFile.writeText(report)
        } catch (e: Exception) {
        }

        val midiController = controller.midi
        midiController.disconnectAll()

        try {
            // Unregistering can throw; the exception is swallowed so the rest of the pause cleanup
            // still runs.
            midiController.midiManager?.unregisterDeviceCallback(midiController.deviceCallback)
        } catch (e: Exception) {
        }

        // The pause is recorded after MIDI is disconnected, and its actions are applied straight
        // away.
        controller.handleAudioActions(controller.playbackState.record(FocusEvent.APP_PAUSE))

        // Libera el receptor, el callback de dispositivos y el foco de audio.
        val audioFocus = controller.audioFocusController
        if (audioFocus.registered) {
            // Clearing the flag first means a repeated pause skips the whole release block until
            // monitoring registers again.
            audioFocus.registered = false
            runCatching { audioFocus.context.unregisterReceiver(audioFocus.receiver) }
            runCatching { audioFocus.audioManager?.unregisterAudioDeviceCallback(audioFocus.deviceCallback) }
            val audioManager = audioFocus.audioManager
            if (audioManager != null) {
                val focusRequest = audioFocus.focusRequest
                if (focusRequest != null) {
                    runCatching { audioManager.abandonAudioFocusRequest(focusRequest) }
                    // `hasFocus` is cleared only when a focus request existed to abandon.
                    audioFocus.hasFocus = false
                }
            }
        }

        // A queued auto-resume is removed so it cannot fire while the activity is paused.
        controller.autoResumeTask?.let { controller.mainHandler.removeCallbacks(it) }
        controller.autoResumeTask = null

        super.onPause()
    }
}
