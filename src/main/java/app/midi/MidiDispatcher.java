/*
 * Handles note-off for a MIDI note, which MidiParser sends here for both note-off and velocity-0
 * note-on. A mapped note may reset its parameter. An unmapped note is removed from the queued
 * events that have not been flushed, and the audio engine is sent the note number. The shared
 * StageViewModel is reached through the context owner chain. The sustain flag is also shared with
 * MidiParser, which updates it from controller messages.
 */
package app.midi;

import app.audio.IntResult;
import app.dsp.BiquadDesigner;
import app.engine.IntPair;
import app.engine.PatchTransform;
import app.engine.StageViewModel;
import app.engine.TimedList;
import app.dalnobex.ParamController;
import app.dalnobex.StateWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;

public final class MidiDispatcher {
   /**
    * Written by MidiParser on sustain and controller-reset messages; volatile so that a read on
    * another thread sees the latest write.
    */
   public volatile boolean sustain;
   public final StateWriter context;

   public MidiDispatcher(StateWriter context) {
      super();
      this.context = context;
   }

   public final void releaseNote(int channel, int note) {
      StateWriter writer = ((MidiController) this.context.owner).host;
      ParamController midiSession = ((StageViewModel) writer.owner).midiSession;
      // EMPTY matches neither branch below. So while the session has a listener, or when a mapped
      // parameter is not in mode ordinal 2, the call does nothing.
      BiquadDesigner result = SentinelState.EMPTY;
      if(midiSession.listener == null) {
         // Packed lookup key: kind 1, channel, note
         Mapping mapping = (Mapping) ((HashMap) midiSession.lookup).get((long) 1 << 40 | (long) channel << 32 | note);
         if(mapping == null) {
            result = SentinelState.PENDING;
         } else {
            // Only the mapping mode at ordinal 2 resets its parameter on note-off
            if(mapping.mode.ordinal() == 2) {
               ControlParam param = mapping.param;
               // The parameter goes to its value at normalized 0: EQ_LOW gets -12 and a toggle
               // gets 0.
               result = new AppliedValue(param, param.denormalize(0.0F));
            }
         }
      }

      if(result instanceof AppliedValue) {
         StageViewModel viewModel = (StageViewModel) writer.owner;
         AppliedValue applied = (AppliedValue) result;
         ControlParam param = applied.param;
         float value = applied.value;
         viewModel.applyPatchTransform(new PatchTransform(param, value, 0));
         return;
      }

      // Reached only with no listener and no mapping for this note.
      if(result.equals(SentinelState.PENDING)) {
         StageViewModel viewModel = (StageViewModel) writer.owner;
         // The scan and the engine offer both run under pendingLock, so the parser cannot enqueue in
         // between.
         synchronized(viewModel.pendingLock) {
            // Notes of the packet being parsed are not flushed yet: a note-on there is dropped
            // too, so it cannot start after this release.
            Iterator events = viewModel.pendingEvents.iterator();
            while(events.hasNext()) {
               if(((IntPair) events.next()).first == note) {
                  events.remove();
               }
            }

            // Batched events are scanned as well, so the note is dropped from every queue where it
            // still waits.
            Iterator iterator = viewModel.pendingBatches.iterator();
            while(iterator.hasNext()) {
               TimedList batch = (TimedList) iterator.next();
               ArrayList items = batch.items;
               // Compact the list in place, keeping only events for other notes
               int lastIndex = CollectionsKt.getLastIndex(items);
               // kept is the write index. For items with notes [60, 62, 60] and note 60, the 62
               // moves to index 0 and kept ends at 1.
               int kept = 0;
               if(lastIndex >= 0) {
                  int index = 0;
                  while(true) {
                     Object item = items.get(index);
                     if(((IntPair) item).first != note) {
                        if(kept != index) {
                           items.set(kept, item);
                        }
                        kept++;
                     }

                     if(index == lastIndex) {
                        break;
                     }
                     index++;
                  }
               }

               // The tail is trimmed from the end backwards, removing exactly size minus kept
               // entries without shifting the elements ahead of them.
               if(kept < items.size()) {
                  int last = CollectionsKt.getLastIndex(items);
                  if(kept <= last) {
                     while(true) {
                        items.remove(last);
                        if(last == kept) {
                           break;
                        }
                        last--;
                     }
                  }
               }

               // A batch left with no events is taken out of the queue entirely.
               if(batch.items.isEmpty()) {
                  iterator.remove();
               }
            }

            // Sent inside the lock after the scan, so the engine gets the note number even when
            // none of the note's events were queued.
            viewModel.audioEngine.events.offer(new IntResult(note));
         }
         return;
      }
   }
}
