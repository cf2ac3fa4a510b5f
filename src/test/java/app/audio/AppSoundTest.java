/*
 * Starts the whole app under Robolectric and checks how sound reaches the player. It covers which
 * files the boot scan keeps, how a note picks a sample layer, and a played note's level and pitch
 * through the real render loop. It also covers the pause-time session summary, notes that wait in
 * a batch for reloaded samples, and audio focus, output devices and the noisy broadcast. Each test
 * lays out files first, then calls start() and drives MIDI through midi(). stop closes the shared
 * app afterwards.
 */
package app.audio;

import static com.brinorio.obystage.StartedApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Looper;

import app.engine.StageViewModel;
import app.engine.ViewActionHandler;
import app.library.LibraryTones;
import app.pack.PackTestSupport;

import com.brinorio.obystage.StartedApp;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.util.ReflectionHelpers;

/** Samples, sound and audio focus as the started app joins them (MainActivity, its boot, MIDI in). */
@RunWith(RobolectricTestRunner.class)
public class AppSoundTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private StartedApp app;

    /**
     * app stays null when a test fails before start(); the null check keeps cleanup from throwing
     * over the real failure.
     */
    @After
    public void stop() {
        if (app != null) app.close();
    }

    /**
     * The note is zero-padded to three digits, so note 60 with layer "105" gives a name ending in
     * "060 105.wav".
     */
    private static String grand(int note, String layer) {
        return String.format("Grand Imperial Damped %03d %s.wav", note, layer);
    }

    /** Copies the generated tone `from` into dir under the name `to`. */
    private File copy(String from, File dir, String to) throws Exception {
        File tones = new File(context.getCacheDir(), "tones");
        // The generated tones are written once per cache directory, and later copies reuse them.
        if (!tones.isDirectory()) LibraryTones.writeAll(tones);
        dir.mkdirs();
        // Files.copy throws if the target already exists, so each name can be copied into a folder
        // only once per test.
        return Files.copy(new File(tones, from).toPath(), new File(dir, to).toPath()).toFile();
    }

    private StageViewModel start() throws Exception {
        app = new StartedApp();
        // Waiting until pendingLoads is empty makes the boot's preload finish before any assertion
        // reads the bank.
        await(() -> app.viewModel.sampleBank.pendingLoads.isEmpty());
        return app.viewModel;
    }

    private void midi(int... bytes) {
        // Each int is narrowed to a byte, so 0x90 keeps its bits as a negative byte. The whole
        // array goes to the receiver as one packet with timestamp 0.
        byte[] message = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) message[i] = (byte) bytes[i];
        app.viewModel.midi.receiver.onSend(message, 0, message.length, 0L);
    }

    private void idle() {
        // Advancing the main looper by 200 ms lets posted work and short delayed ticks run before
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void theScanTakesEachNoteAndLayerFromTheFirstFolderAndAVelocityPlaysTheNearestNotesLayer() throws Exception {
        File library = new File(context.getFilesDir(), "library/grand");
        File external = new File(context.getExternalFilesDir(null), "library/grand");
        // The library folder gets all ten layers of note 60, and note 72 gets a file that is not a
        // WAV. The ep folder gets a broken file whose name still yields a note.
        for (String layer : LibraryTones.LAYERS) copy(grand(60, layer), library, grand(60, layer));
        Files.write(new File(library, grand(72, "127")).toPath(), "no es un WAV".getBytes(StandardCharsets.UTF_8));
        new File(library.getParentFile(), "ep").mkdirs();
        Files.write(new File(library.getParentFile(), "ep/Super Dyno EP! Eb3-A1B2.wav").toPath(), "no es un WAV".getBytes(StandardCharsets.UTF_8));
        // The external folder holds note 60's quiet 040 tone under the top layer's name, which
        // must lose to the library's file. It also holds note 36 at 092, which only this folder
        // supplies.
        copy(grand(60, "040"), external, grand(60, "127"));
        copy(grand(36, "092"), external, grand(36, "092"));
        // Note 84 comes only from a pack. A trusted key signs its manifest, and current.json
        // points at version 1.0.0, so the scan must reach samples inside that pack.
        KeyPair key = PackTestSupport.newKey();
        PackTestSupport.trust(context.getFilesDir(), key.getPublic());
        File pack = new File(context.getFilesDir(), "packs/grand-extra/1.0.0");
        byte[] tone = Files.readAllBytes(copy(grand(84, "092"), new File(pack, "samples"), grand(84, "092")).toPath());
        Map<String, byte[]> files = Collections.singletonMap("samples/" + grand(84, "092"), tone);
        Files.write(new File(pack, "manifest.json").toPath(),
                PackTestSupport.sign(key, PackTestSupport.payload(key.getPublic(), "grand-extra", "1.0.0", 1, files)));
        Files.write(new File(pack.getParentFile(), "current.json").toPath(),
                "{\"packId\":\"grand-extra\",\"version\":\"1.0.0\"}".getBytes(StandardCharsets.UTF_8));
        SampleLibrary bank = start().sampleBank;

        // Broken note 72 still counts as available, while the broken ep file appears only as note
        // 63 in epFiles and never in samples.
        assertEquals(new HashSet<>(Arrays.asList(36, 60, 72, 84)), new HashSet<>(bank.availableNotes));
        assertEquals(Collections.singleton(63), bank.epFiles.keySet());
        // The boot's preload decoded every file found; the broken one and the empty slots stay out.
        HashSet<String> loaded = new HashSet<>(Arrays.asList("g:36:6", "g:84:6"));
        // Keys are g:note:layerIndex. Note 60's ten layers take indexes 0 to 9, and layer 092 is
        // index 6, so notes 36 and 84 appear as g:36:6 and g:84:6.
        for (int layer = 0; layer < 10; layer++) loaded.add("g:60:" + layer);
        assertEquals(loaded, bank.samples.keySet());
        // The library's loud top layer wins over the external folder's quiet file of the same name.
        short top = 0;
        // The test tones scale as 0.6·layer/127 of full scale. Layer 127 therefore peaks near
        // 19660 and 040 near 6190, so a peak above 19000 proves the library's file won.
        for (short s : ((SampleBlock) bank.samples.get("g:60:9")).pcm) top = (short) Math.max(top, s);
        assertTrue(top > 19000);
        // Velocity 100 plays layer "105" of the nearest note, transposed; velocity 30 the lowest layer.
        Voice voice = (Voice) app.viewModel.lookupVoices(62, 100, false, false).voices.get(0);
        // The == check requires the voice to use the bank's own array for layer index 7, that is,
        // layer "105".
        assertTrue(voice.pcm == ((SampleBlock) bank.samples.get("g:60:7")).pcm);
        assertEquals(Math.pow(2, 2 / 12.0), voice.rate, 1e-9);
        assertEquals(Math.pow(100 / 127.0, 1.5) * 0.9 + 0.1, voice.gain, 1e-6);
        voice = (Voice) app.viewModel.lookupVoices(50, 30, false, false).voices.get(0);
        assertTrue(voice.pcm == ((SampleBlock) bank.samples.get("g:60:0")).pcm);
        // Note 50 is ten semitones below 60, so the rate is 2^(−10/12) ≈ 0.561. Velocity 30 falls
        // to index 0, the lowest layer.
        assertEquals(Math.pow(2, -10 / 12.0), voice.rate, 1e-9);
        // Notes 39 and 90, far from 60, still get one voice each at velocity 92, the layer that 36
        // and 84 hold.
        assertEquals(1, app.viewModel.lookupVoices(39, 92, false, false).voices.size());
        assertEquals(1, app.viewModel.lookupVoices(90, 92, false, false).voices.size());
        // Requests the bank can't serve land in missing. Note 72 at 127 fails because its only
        // file is broken; note 36 at 127 fails because it has only layer 092.
        assertEquals(1, app.viewModel.lookupVoices(72, 127, false, false).missing.size());
        assertEquals(1, app.viewModel.lookupVoices(36, 127, false, false).missing.size());
    }

    @Test
    public void aPlayedNoteSoundsWithThePatchAndReachesTheSessionSummary() throws Exception {
        File library = new File(context.getFilesDir(), "library/grand");
        for (String layer : LibraryTones.LAYERS) copy(grand(60, layer), library, grand(60, layer));
        StageViewModel viewModel = start();
        StageEngine engine = viewModel.audioEngine;
        // The gain glides rather than jumps, so the test waits until currentGain is within 1e-4 of
        // 0.5, the master used in the expected level below.
        new ViewActionHandler(viewModel, 16).invoke(0.5f);
        await(() -> Math.abs(engine.currentGain - 0.5f) < 1e-4f);
        // The render thread gives way to the same loop on a track that keeps what it is given.
        engine.stop();
        // Events fire before the numbered block renders. Note 62 starts at block 0 and ends at
        // block 3; notes 60 and 64 start together at block 88, giving the summary two simultaneous
        // voices.
        float[] out = StageEngineTest.render(engine, 90, k -> {
            if (k == 0) midi(0x90, 62, 100);
            if (k == 3) midi(0x80, 62, 0);
            if (k == 88) midi(0x90, 60, 100);
            if (k == 88) midi(0x90, 64, 100);
        });
        // Note 62 from the sample of 60, layer "105" (0.6·105/127 of full scale) at velocity 100's
        // gain, the patch's grand volume 0.8 and master 0.5, through the soft clip. Release,
        // pedal and bend are StageEngineTest's; the MIDI bytes that send them are MidiInputTest's.
        double x = 0.6 * 105 / 127 * (Math.pow(100 / 127.0, 1.5) * 0.9 + 0.1) * 0.8 * 0.5;
        float first = StageEngineTest.peak(out, 0, 3 * 256);
        // x = 0.4961 × 0.7288 × 0.8 × 0.5 ≈ 0.1446, and the soft clip gives 1.5x − 0.5x³ ≈ 0.2154.
        // The peak is read over the 768 samples before the note-off.
        assertEquals(1.5 * x - 0.5 * x * x * x, first, 0.004);
        // Middle C at 261.63 Hz raised two semitones is about 293.67 Hz, checked within 1 Hz over
        // the first eight blocks.
        assertEquals(261.63 * Math.pow(2, 2 / 12.0), StageEngineTest.hz(out, 0, 8 * 256), 1);
        // The stats tick publishes the engine's block timings; the pause writes both into the summary.
        idle();
        app.activity.pause();
        String summary = new String(Files.readAllBytes(new File(context.getFilesDir(), "session-summary.txt").toPath()),
                StandardCharsets.UTF_8);
        // vocesMax=2 comes from notes 60 and 64 at block 88, and bloques=90 matches the ninety
        // blocks rendered.
        assertTrue(summary, summary.contains("vocesMax=2 "));
        assertTrue(summary, summary.contains("\nbloques=90 p50us="));
    }

    @Test
    public void aNoteJoiningABatchThatWaitsForItsSampleGetsItsSampleToo() throws Exception {
        File library = new File(context.getFilesDir(), "library/grand");
        for (String layer : LibraryTones.LAYERS) {
            copy(grand(36, layer), library, grand(36, layer));
            copy(grand(84, layer), library, grand(84, layer));
        }
        StageViewModel viewModel = start();
        // One packet plays and releases 36 and 84 so their samples get used. Clearing memoryCache
        // under the bank's lock then makes the next notes wait for their samples to load again.
        midi(0x90, 36, 100, 0x80, 36, 0, 0x90, 84, 30, 0x80, 84, 0);
        synchronized (viewModel.sampleBank) {
            viewModel.sampleBank.memoryCache.clear();
        }
        // Two packets within 25 ms: the second note joins the first one's batch; the drain waits
        // until the samples asked for are in.
        synchronized (viewModel.pendingLock) {
            midi(0x90, 36, 100);
            midi(0x90, 84, 30);
            // The loads are awaited while the test still holds pendingLock, so they must complete
            // without taking that lock.
            await(() -> viewModel.sampleBank.pendingLoads.isEmpty());
        }
        await(() -> viewModel.pendingBatches.isEmpty());
        // No note was dropped and both were recovered, so each note in the batch got its sample
        // after waiting.
        assertEquals(0, viewModel.totalDropped.get());
        assertEquals(2, viewModel.totalRecovered.get());
    }

    private static AudioDeviceInfo device(int type, String name) {
        // The builder is given only the type. The name goes into the port's mName field by
        // reflection, so labels such as "Audio: activo · Altavoz" can show it.
        AudioDeviceInfo device = AudioDeviceInfoBuilder.newBuilder().setType(type).build();
        ReflectionHelpers.setField(ReflectionHelpers.getField(device, "mPort"), "mName", name);
        return device;
    }

    @Test
    public void duckingNoisyOutputsAndDevicesReachTheAudioAsTheFocusTableSays() throws Exception {
        StageViewModel viewModel = start();
        StageEngine engine = viewModel.audioEngine;
        ShadowAudioManager audio = shadowOf(context.getSystemService(AudioManager.class));
        // The focus request carries the controller's listener: ducking lowers the engine's gain.
        AudioManager.OnAudioFocusChangeListener focus = audio.getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        idle();
        // A can-duck loss sets duckGain to exactly 0.35 and shows the system notice. A later gain
        // restores exactly 1.
        assertEquals(0.35f, engine.duckGain, 0f);
        assertEquals("Audio atenuado (aviso del sistema)", viewModel.audioReadyLabel.getValue());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        idle();
        assertEquals(1f, engine.duckGain, 0f);
        // The headphones are the preferred output; pulling them stops the audio until the user plays.
        AudioDeviceInfo phones = device(AudioDeviceInfo.TYPE_WIRED_HEADPHONES, "Auriculares");
        // Both devices are added with notification, so the app hears each change. With speaker and
        // headphones present, the headphones become the output.
        audio.addOutputDevice(device(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, "Altavoz"), true);
        audio.addOutputDevice(phones, true);
        idle();
        assertEquals("Auriculares", viewModel.audioFocusController.outputName);
        audio.removeOutputDevice(phones, true);
        idle();
        // Removing the headphones stops the engine. A pause and resume leaves it stopped, and only
        // a played note restarts it, now naming the speaker.
        assertFalse(engine.running.get());
        assertEquals("Audio en pausa: toca una tecla o pulsa REANUDAR", viewModel.audioReadyLabel.getValue());
        app.activity.pause().resume();
        idle();
        assertFalse(engine.running.get());
        assertEquals("Audio: en pausa", viewModel.audioStatus.getValue());
        midi(0x90, 60, 100);
        idle();
        assertTrue(engine.running.get());
        assertEquals("Audio: activo \u00b7 Altavoz", viewModel.audioReadyLabel.getValue());
        // The becoming-noisy broadcast reaches the receiver registered again on resume.
        context.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idle();
        assertFalse(engine.running.get());
        // The noisy broadcast stops the engine and sets audioSuspended to true.
        assertTrue((Boolean) viewModel.audioSuspended.getValue());
    }
}
