/*
 * Applies one engine event to the engine's settings and its VoiceBank, dispatching on the event's
 * type; an event of no listed type changes nothing.
 */
package events;

import app.audio.BooleanResult;
import app.audio.DoubleResult;
import app.audio.EmptyResult;
import app.audio.EngineEvent;
import app.audio.IntResult;
import app.audio.NoteVoices;
import app.audio.PassState;
import app.audio.PendingResult;
import app.audio.PlayBatch;
import app.audio.StageEngine;
import app.audio.Voice;
import app.audio.VoiceBank;
import kotlin.jvm.internal.Ref;

/**
 * Applies one queued event on the render thread, before the buffer is mixed: effect settings,
 * started notes (counted in ev), note-off honouring the sustain pedal, the pedal, pitch bend in
 * semitones, all notes off (a release) and immediate silence.
 */
public final class ListFormatter {
    public final Ref.IntRef ev;
    public final StageEngine engine;

    public ListFormatter(Ref.IntRef ev, StageEngine engine) {
        this.ev = ev;
        this.engine = engine;
    }

    public void handle(EngineEvent event) {
        VoiceBank mixer = engine.mixer;
        if (event instanceof PassState) {
            PassState s = (PassState) event;
            // A disabled grand part is muted by gain 0 rather than skipped; in the same way,
            // reverb off sets the chorus mix to 0.
            engine.gainArray[0] = s.grandOn ? s.grandVolume : 0f;
            engine.delayLine.enabled = s.eqOn;
            // Exactly four band targets are copied, so eqDb needs at least four entries.
            System.arraycopy(s.eqDb, 0, engine.delayLine.targets, 0, 4);
            engine.lowPass.running = s.filterOn;
            engine.lowPass.targetCutoff = s.cutoffHz;
            engine.lowPass.targetResonance = s.resonance;
            engine.chorus.mix = s.reverbOn ? s.reverbAmount : 0f;
        } else if (event instanceof PlayBatch) {
            for (Object item : ((PlayBatch) event).items) {
                NoteVoices note = (NoteVoices) item;
                for (Object v : note.voices) {
                    Voice voice = (Voice) v;
                    mixer.noteOn(note.note, voice.pcm, voice.frames, voice.rate, voice.gain);
                }
            }
            // ev rises once per batch, not per note or voice, and also for an empty batch.
            ev.element++;
        } else if (event instanceof IntResult) {
            mixer.noteOff(((IntResult) event).value);
        } else if (event instanceof BooleanResult) {
            mixer.setSustain(((BooleanResult) event).value);
        } else if (event instanceof DoubleResult) {
            // Semitones become a frequency ratio of 2 to the power n/12: +12 gives 2.0, -12 gives
            // 0.5 and 0 gives 1.0.
            mixer.bend = Math.pow(2.0, ((DoubleResult) event).value / 12.0);
        } else if (event instanceof EmptyResult) {
            // Releases every note, while PendingResult below marks all voices inactive at once.
            mixer.releaseAll();
        } else if (event instanceof PendingResult) {
            for (Voice v : mixer.voices) v.active = false;
        }
    }
}
