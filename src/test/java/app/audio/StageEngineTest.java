/*
 * Tests the engine's sound by running its real render loop on the calling thread against a Capture
 * track. render prepares and starts the loop, and step callbacks inject notes and events before
 * chosen blocks. peak, hz and settled measure the left channel. A block is 256 stereo frames (512
 * shorts) at 44100 Hz, so 10 blocks last about 58 ms.
 */
package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import app.patch.Patch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.IntConsumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sound checked through the engine's own render loop: the track only keeps what the loop writes. */
@RunWith(RobolectricTestRunner.class)
public class StageEngineTest {
    static final int RATE = 44100;

    /** Keeps the written buffers; before buffer k is rendered it runs step(k); stops the loop at the end. */
    static final class Capture extends AudioTrack {
        final StageEngine engine;
        final short[] out;
        final IntConsumer step;
        int blocks;

        Capture(StageEngine engine, int blocks, IntConsumer step) {
            // Because write is overridden, the loop's buffers go into out rather than to the
            // platform track. The constructor arguments only describe a 16-bit stereo stream at
            // RATE.
            super(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build(),
                    new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setSampleRate(RATE)
                            .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).build(),
                    12288, AudioTrack.MODE_STREAM, AudioManager.AUDIO_SESSION_ID_GENERATE);
            this.engine = engine;
            // Each write lands at blocks × 512, so every buffer the loop writes must be exactly
            // one 512-short block for out to stay aligned.
            this.out = new short[blocks * 512];
            this.step = step;
        }

        @Override
        public int write(short[] data, int offset, int size, int mode) {
            System.arraycopy(data, offset, out, blocks * 512, size);
            // After the final block, running turns false and renderLoop returns. Before that, step
            // gets the next block index, so together with render's step(0) each index from 0 to
            // blocks−1 runs once.
            if (++blocks * 512 >= out.length) engine.running.set(false);
            else step.accept(blocks);
            return size;
        }
    }

    /** Starts the loop as startAudio does (prewarm once, running) and returns the left channel. */
    static float[] render(StageEngine engine, int blocks, IntConsumer step) {
        Capture track = new Capture(engine, blocks, step);
        engine.resetStats();
        // Prewarm runs once per engine, as in startAudio, so a second render on the same engine
        // skips it.
        if (engine.prewarmEnabled && !engine.prewarmed) {
            engine.prewarm();
            engine.prewarmed = true;
        }
        engine.running.set(true);
        // step(0) runs before the loop so events meant for block 0 are queued before the first
        // buffer renders.
        step.accept(0);
        engine.renderLoop(track);
        float[] left = new float[blocks * 256];
        // Only even indexes, the left channel, are kept, divided by 32767.
        for (int i = 0; i < left.length; i++) left[i] = track.out[2 * i] / 32767f;
        return left;
    }

    static Patch patch(float grandVolume, boolean eqOn, float eqLow, boolean filterOn, float cutoff, float reso,
            boolean reverbOn, float reverb, float master) {
        // The third argument switches the grand on; the off case in eachEffect passes false there.
        // The rest follow patch's parameters, with three zeros after eqLow and 12 before master.
        return new Patch(6, "t", true, grandVolume, eqOn, eqLow, 0f, 0f, 0f, filterOn, cutoff, reso, reverbOn, reverb, 12, master);
    }

    static Patch plain() {
        // Full grand volume, no EQ, filter or reverb, and master 0.8, which is the 0.8 the level
        // checks multiply by.
        return patch(1f, false, 0f, false, 18000f, 0.15f, false, 0f, 0.8f);
    }

    /** Interleaved stereo sine of the given frequency and amplitude (fraction of full scale). */
    static short[] tone(double hz, double amp, double seconds) {
        int frames = (int) (seconds * RATE);
        short[] pcm = new short[frames * 2];
        for (int f = 0; f < frames; f++) {
            // Both channels get the same value. For example, amp 0.25 peaks at round(32767 × 0.25)
            // = 8192.
            short v = (short) Math.round(32767 * amp * Math.sin(2 * Math.PI * hz * f / RATE));
            pcm[2 * f] = v;
            pcm[2 * f + 1] = v;
        }
        return pcm;
    }

    /** A note as the view model sends it: a PlayBatch of one NoteVoices through the engine's queue. */
    static void play(StageEngine engine, int note, short[] pcm, double rate, float gain) {
        // The frame count is pcm.length / 2 because pcm is interleaved stereo.
        ArrayList voices = new ArrayList<>(Arrays.asList(new Voice(pcm, pcm.length / 2, rate, gain)));
        ArrayList batch = new ArrayList<>(Arrays.asList(new NoteVoices(note, voices)));
        engine.queue.post(new PlayBatch(batch, System.nanoTime()));
    }

    static float peak(float[] x, int from, int to) {
        float p = 0;
        // Returns the largest absolute value in [from, to). A silent or empty window gives exactly
        // 0, which the silence checks compare with no tolerance.
        for (int i = from; i < to; i++) p = Math.max(p, Math.abs(x[i]));
        return p;
    }

    /** Frequency from the rising zero crossings between the first and the last one in the window. */
    static double hz(float[] x, int from, int to) {
        int first = -1, last = -1, cycles = 0;
        for (int i = from + 1; i < to; i++) {
            if (x[i - 1] < 0 && x[i] >= 0) {
                if (first < 0) first = i;
                else cycles++;
                last = i;
            }
        }
        // Partial cycles at the window edges are excluded. For 441 Hz the crossings fall 100
        // samples apart, so 25 cycles over 2500 samples give 25 × 44100 / 2500 = 441. With fewer
        // than two crossings this is 0/0, NaN.
        return cycles * (double) RATE / (last - first);
    }

    /** Peak at the end of a long tone played under the patch, once the effects have settled. */
    static float settled(Patch p, double hz) {
        StageEngine engine = new StageEngine();
        engine.applyPatch(p);
        // Each call builds a fresh engine, so no filter or gain state carries over between
        // patches. It plays a 2-second tone at 0.1 of full scale with unity rate and gain.
        float[] out = render(engine, 200, k -> {
            if (k == 0) play(engine, 60, tone(hz, 0.1, 2.0), 1.0, 1f);
        });
        // Blocks 150 to 199 run from about 0.87 s to 1.16 s, after the gain glide and filters
        // settle and while the tone still plays.
        return peak(out, 150 * 256, 200 * 256);
    }

    @Test
    public void aNoteSoundsAtItsPitchAndLevelAndStopsOnNoteOff() {
        StageEngine engine = new StageEngine();
        engine.applyPatch(plain());
        short[] pcm = tone(441, 0.25, 2.0);
        float[] out = render(engine, 240, k -> {
            // Note 60 starts at block 0. At block 10, note 72 plays the same pcm at rate 2 while
            // 60 is released, and 72 is released at block 130.
            if (k == 0) play(engine, 60, pcm, 1.0, 0.5f);
            if (k == 10) play(engine, 72, pcm, 2.0, 0.5f);
            if (k == 10) engine.events.offer(new IntResult(60));
            if (k == 130) engine.events.offer(new IntResult(72));
        });
        // 0.25 of full scale x voice gain 0.5 x loop gain 0.8 = 0.1, through the soft clip 1.5x - 0.5x³.
        assertEquals(0.1495f, peak(out, 0, 10 * 256), 0.002f);
        assertEquals(441, hz(out, 0, 10 * 256), 1);
        // An octave up (rate 2), once the first note has faded out.
        assertEquals(882, hz(out, 100 * 256, 120 * 256), 1);
        // By blocks 220 to 239, ninety blocks after the last note-off, the output is exactly zero
        // and no voice is active.
        assertEquals(0f, peak(out, 220 * 256, 240 * 256), 0f);
        assertEquals(0, engine.snapshot().activeVoices);
    }

    @Test
    public void sustainHoldsReleasedNotesAndBendMovesThePitch() {
        StageEngine engine = new StageEngine();
        engine.applyPatch(plain());
        short[] pcm = tone(441, 0.25, 3.0);
        float[] out = render(engine, 250, k -> {
            if (k == 0) play(engine, 60, pcm, 1.0, 0.5f);
            // The pedal goes down at block 5, so the note-off at 10 leaves note 60 sounding. The
            // bend of 2.0 at block 100 raises it two semitones, and releasing the pedal at 120
            // lets it fade.
            if (k == 5) engine.events.offer(new BooleanResult(true));
            if (k == 10) engine.events.offer(new IntResult(60));
            if (k == 100) engine.events.offer(new DoubleResult(2.0));
            if (k == 120) engine.events.offer(new SustainCommand(false));
        });
        // Blocks 90 to 99, long after the note-off, still peak at the full 0.1495, which shows the
        // pedal held the note.
        assertEquals(0.1495f, peak(out, 90 * 256, 100 * 256), 0.002f);
        // 441 × 2^(2/12) ≈ 495.0 Hz, checked within 2 Hz.
        assertEquals(441 * Math.pow(2, 2 / 12.0), hz(out, 100 * 256, 120 * 256), 2);
        assertEquals(0f, peak(out, 220 * 256, 250 * 256), 0f);
    }

    @Test
    public void allNotesOffReleasesEvenSustainedNotesAndSilenceCutsAtOnce() {
        StageEngine engine = new StageEngine();
        engine.applyPatch(plain());
        short[] pcm = tone(441, 0.25, 3.0);
        float[] out = render(engine, 140, k -> {
            // The pedal is down before note 60 starts, yet AllNotesOff at block 10 must still
            // release it, leaving silence by blocks 95 to 99.
            if (k == 0) engine.events.offer(new BooleanResult(true));
            if (k == 0) play(engine, 60, pcm, 1.0, 0.5f);
            if (k == 10) engine.events.offer(AllNotesOff.INSTANCE);
            if (k == 100) play(engine, 64, pcm, 1.0, 0.5f);
            // The command is submitted before block 110 renders. Output from block 110 on is
            // exactly zero, so the cut has no fade.
            if (k == 110) engine.commands.submit(PendingResult.INSTANCE);
        });
        assertTrue(peak(out, 10 * 256, 11 * 256) > 0.1f);
        assertEquals(0f, peak(out, 95 * 256, 100 * 256), 0f);
        assertTrue(peak(out, 109 * 256, 110 * 256) > 0.1f);
        assertEquals(0f, peak(out, 110 * 256, 140 * 256), 0f);
    }

    @Test
    public void eachEffectChangesTheBlockAsItsParameterSays() {
        // flatLow and flatHigh are the plain patch's reference levels at 60 Hz and 5 kHz, and
        // every ratio below divides by one of them.
        float flatLow = settled(plain(), 60), flatHigh = settled(plain(), 5000);
        // The grand's volume scales the voices; the grand switched off is silent.
        assertEquals(flatLow / 2, settled(patch(0.5f, false, 0f, false, 18000f, 0.15f, false, 0f, 0.8f), 60), flatLow * 0.02f);
        assertEquals(0f, settled(new Patch(6, "t", false, 1f, false, 0f, 0f, 0f, 0f, false, 18000f, 0.15f, false, 0f, 12, 0.8f), 60), 0f);
        // Master: the loop's gain glides to the patch's master (0.4 against 0.8 halves the level).
        assertEquals(flatLow / 2, settled(patch(1f, false, 0f, false, 18000f, 0.15f, false, 0f, 0.4f), 60), flatLow * 0.03f);
        // EQ: +12 dB of low shelf lifts 60 Hz about four times and leaves 5 kHz alone.
        Patch lowBoost = patch(1f, true, 12f, false, 18000f, 0.15f, false, 0f, 0.8f);
        // +12 dB is about 3.98 times in amplitude; the check accepts 3.7 ± 0.4.
        assertEquals(3.7f, settled(lowBoost, 60) / flatLow, 0.4f);
        assertEquals(1f, settled(lowBoost, 5000) / flatHigh, 0.05f);
        // Low-pass at 500 Hz: 24 dB an octave takes 5 kHz down by far more than 40 dB, 60 Hz passes.
        Patch lowPass = patch(1f, false, 0f, true, 500f, 0f, false, 0f, 0.8f);
        // 5 kHz is about 3.3 octaves above 500 Hz, close to 80 dB down at 24 dB an octave, so the
        // 1% bound (−40 dB) holds with room.
        assertTrue(settled(lowPass, 5000) < flatHigh * 0.01f);
        assertEquals(1f, settled(lowPass, 60) / flatLow, 0.05f);
        // Resonance lifts the tone at the cutoff.
        float reso0 = settled(patch(1f, false, 0f, true, 1000f, 0f, false, 0f, 0.8f), 1000);
        // Resonance 1 must lift a 1 kHz tone at a 1 kHz cutoff more than five times over resonance
        // 0.
        float reso1 = settled(patch(1f, false, 0f, true, 1000f, 1f, false, 0f, 0.8f), 1000);
        assertTrue(reso1 > reso0 * 5);
    }

    @Test
    public void reverbLeavesATailThatGrowsWithItsAmount() {
        float[] tails = new float[3];
        float[] amounts = {0f, 0.3f, 1f};
        for (int i = 0; i < 3; i++) {
            StageEngine engine = new StageEngine();
            // Reverb is switched on only when the amount is above zero, so amount 0 is also the
            // reverb-off case.
            engine.applyPatch(patch(1f, false, 0f, false, 18000f, 0.15f, amounts[i] > 0, amounts[i], 0.8f));
            // A 0.1 s tone lasts about 17 blocks, so anything in blocks 100 to 149 is tail.
            short[] pcm = tone(441, 0.25, 0.1);
            float[] out = render(engine, 150, k -> {
                if (k == 0) play(engine, 60, pcm, 1.0, 1f);
            });
            tails[i] = peak(out, 100 * 256, 150 * 256);
        }
        // No reverb leaves exact silence. Amount 0.3 leaves more than 0.001, and 1.0 leaves more
        // than twice the 0.3 tail.
        assertEquals(0f, tails[0], 0f);
        assertTrue(tails[1] > 1e-3f);
        assertTrue(tails[2] > tails[1] * 2);
    }

    @Test
    public void reverbKeepsRenderingPastTwentySecondsAndALateNoteSounds() {
        StageEngine engine = new StageEngine();
        engine.applyPatch(patch(1f, false, 0f, false, 18000f, 0.15f, true, 0.5f, 0.8f));
        short[] pcm = tone(441, 0.25, 0.5);
        // 3500 blocks last about 20.3 s, and the note at block 3400 starts near 19.7 s.
        float[] out = render(engine, 3500, k -> {
            if (k == 3400) play(engine, 60, pcm, 1.0, 1f);
        });
        // With nothing played earlier, the reverb-on output stays exactly zero until the late note
        // arrives.
        assertEquals(0f, peak(out, 3300 * 256, 3400 * 256), 0f);
        assertTrue(peak(out, 3420 * 256, 3500 * 256) > 0.1f);
    }

    @Test
    public void aFullPoolStealsTheOldestVoiceAndANoteWithoutSamplesIsDropped() {
        StageEngine engine = new StageEngine();
        engine.applyPatch(plain());
        short[] pcm = tone(441, 0.01, 1.0);
        render(engine, 3, k -> {
            if (k != 0) return;
            ArrayList batch = new ArrayList<>();
            // n runs from 0 to MAX_VOICES inclusive, one note more than the pool holds, so one
            // voice must be stolen. Note 100, with an empty sample, must be dropped.
            for (int n = 0; n <= VoiceBank.MAX_VOICES; n++) {
                batch.add(new NoteVoices(n, new ArrayList<>(Arrays.asList(new Voice(pcm, pcm.length / 2, 1.0, 1f)))));
            }
            batch.add(new NoteVoices(100, new ArrayList<>(Arrays.asList(new Voice(new short[0], 0, 1.0, 1f)))));
            engine.queue.post(new PlayBatch(batch, System.nanoTime()));
        });
        StageStats stats = engine.snapshot();
        assertEquals(VoiceBank.MAX_VOICES, stats.activeVoices);
        assertEquals(1, stats.stolen);
        assertEquals(1, stats.dropped);
        // Note 0 was the oldest, so stealing it leaves no active voice still on note 0.
        for (Voice v : engine.mixer.voices) assertTrue(v.note != 0);
    }
}
