/*
 * Turns a raw MIDI byte stream into channel messages and routes them. feed tracks running status
 * and collects data bytes, then handleMessage decodes note-off, note-on, control change and pitch
 * bend. Note-offs go to MidiDispatcher.releaseNote. Notes and controllers go through onPressed
 * while the session has a listener, otherwise through the mapping lookup, and unmapped notes are
 * queued as pending events. Parser state persists across feed calls, so a message split over two
 * buffers is still assembled, and feed is synchronized so that bytes from two threads cannot
 * interleave inside the parser.
 */
package app.midi;

import app.audio.BooleanResult;
import app.audio.DoubleResult;
import app.audio.EmptyResult;
import app.audio.FocusEvent;
import app.audio.PendingResult;
import app.audio.StageEngine;
import app.background.BackgroundTask;
import app.dsp.BiquadDesigner;
import app.engine.IntPair;
import app.engine.PatchTransform;
import app.engine.StageViewModel;
import app.dalnobex.ParamController;
import app.dalnobex.StateWriter;
import java.util.HashMap;
import java.util.concurrent.Future;

public final class MidiParser {
   /**
    * Last channel status byte, reused for data bytes that come without a new status. 0 means none,
    * and data bytes are then dropped until a status arrives.
    */
   public int runningStatus;
   public int dataCount;
   public boolean inSysex;
   public final MidiDispatcher dispatcher;
   /**
    * A two-slot buffer reused for every message and handed to handleMessage directly, so its
    * contents hold only for the length of that call.
    */
   public final int[] dataBytes;

   public MidiParser(MidiDispatcher dispatcher) {
      super();
      this.dispatcher = dispatcher;
      this.dataBytes = new int[2];
   }

   public final void handleMessage(int status, int[] data) {
      // The low nibble is the channel 0..15 and the high nibble is the message type: 0x93 is
      // note-on on channel 3.
      int channel = status & 15;
      int type = status & 240;
      boolean sustainOn = false;
      // Per the MIDI standard, 128 is note-off, 144 note-on, 176 control change and 224 pitch
      // bend. Every other type returns without effect.
      if(type != 128) {
         if(type != 144) {
            if(type != 176) {
               if(type != 224) {
                  return;
               }
               // Pitch bend: 14-bit value centred on 8192, scaled to +/-2
               MidiDispatcher target = this.dispatcher;
               int high = data[1] << 7;
               // data[0] is the low 7 bits and data[1] the high 7. Bytes 0x00, 0x40 give 8192,
               // which maps to 0; 16383 gives about +1, sent as about +2; and 0 gives -1, sent as
               // -2.
               double bend = ((data[0] | high) - 8192) / 8192.0;
               ((StageViewModel) ((MidiController) target.context.owner).host.owner).audioEngine.events.offer(new DoubleResult(bend * 2.0));
               return;
            }
            MidiDispatcher target = this.dispatcher;
            int controller = data[0];
            int value = data[1];
            if(controller != 64) {
               if(controller == 123) {
                  // All notes off
                  StageViewModel viewModel = (StageViewModel) ((MidiController) target.context.owner).host.owner;
                  viewModel.clearPendingEvents();
                  StageEngine engine = viewModel.audioEngine;
                  engine.events.offer(EmptyResult.INSTANCE);
                  // Sustain is released here whatever its state, unlike controller 121, which
                  // sends pedal-off only when sustain was on.
                  target.sustain = false;
                  viewModel.sustainPedal.setValue(Boolean.FALSE);
                  engine.events.offer(new BooleanResult(false));
                  return;
               }

               if(controller == 120) {
                  // All sound off
                  StageViewModel viewModel = (StageViewModel) ((MidiController) target.context.owner).host.owner;
                  viewModel.clearPendingEvents();
                  viewModel.audioEngine.events.offer(PendingResult.INSTANCE);
                  return;
               }

               if(controller == 121) {
                  // Reset all controllers: release the sustain pedal and centre the pitch bend
                  if(target.sustain) {
                     target.sustain = false;
                     StageViewModel viewModel = (StageViewModel) ((MidiController) target.context.owner).host.owner;
                     viewModel.sustainPedal.setValue(Boolean.FALSE);
                     viewModel.audioEngine.events.offer(new BooleanResult(false));
                  }

                  ((StageViewModel) ((MidiController) target.context.owner).host.owner).audioEngine.events.offer(new DoubleResult(0.0));
                  return;
               }

               StageViewModel viewModel = (StageViewModel) ((MidiController) target.context.owner).host.owner;
               ParamController midiSession = viewModel.midiSession;
               // Any other controller is looked up as a CC control on this channel.
               ControlId id = new ControlId(ControlKind.CC, channel, controller);
               ControlParam listener = (ControlParam) midiSession.listener;
               BiquadDesigner result;
               if(listener != null) {
                  MappingMode mode = (MappingMode) ((HashMap) midiSession.fingerprintKey).get(listener);
                  // If no mode is stored for the listening parameter, a toggle parameter learns in
                  // TOGGLE mode and every other kind in ABSOLUTE.
                  if(mode == null) {
                     if(listener.kind == ParamType.TOGGLE) {
                        mode = MappingMode.TOGGLE;
                     } else {
                        mode = MappingMode.ABSOLUTE;
                     }
                  }

                  result = midiSession.onPressed(id, mode);
               } else {
                  Mapping mapping = (Mapping) ((HashMap) midiSession.lookup).get(id.packedKey());
                  if(mapping == null) {
                     result = SentinelState.PENDING;
                  } else {
                     // The raw 0..127 controller value is passed with false, while the note path
                     // below passes true.
                     result = midiSession.handleValue(mapping, value, false);
                  }
               }

               if(result instanceof Learned) {
                  Learned learned = (Learned) result;
                  ControlId learnedId = learned.control;
                  Mapping conflict = learned.conflict;
                  Future future = viewModel.learnTimeoutFuture;
                  if(future != null) {
                     // cancel(false) stops a timeout that has not run yet but does not interrupt
                     // one that is running. The follow-up with the conflicting mapping and the
                     // learned control then runs on the main handler.
                     future.cancel(false);
                  }
                  viewModel.mainHandler.post(new BackgroundTask(viewModel, conflict, learnedId, 3));
                  return;
               }

               if(result instanceof AppliedValue) {
                  AppliedValue applied = (AppliedValue) result;
                  ControlParam param = applied.param;
                  float appliedValue = applied.value;
                  viewModel.applyPatchTransform(new PatchTransform(param, appliedValue, 0));
                  return;
               }
            } else {
               // Sustain pedal
               if(value >= 64) {
                  sustainOn = true;
               }

               if(sustainOn != target.sustain) {
                  target.sustain = sustainOn;
                  StageViewModel viewModel = (StageViewModel) ((MidiController) target.context.owner).host.owner;
                  viewModel.sustainPedal.setValue(sustainOn);
                  viewModel.audioEngine.events.offer(new BooleanResult(sustainOn));
                  return;
               }
            }
         } else {
            int velocity = data[1];
            if(velocity == 0) {
               // Note on with velocity 0 is a note off
               this.dispatcher.releaseNote(channel, data[0]);
               return;
            }

            MidiDispatcher target = this.dispatcher;
            int note = data[0];
            StateWriter writer = ((MidiController) target.context.owner).host;
            ParamController midiSession = ((StageViewModel) writer.owner).midiSession;
            ControlId id = new ControlId(ControlKind.NOTE, channel, note);
            BiquadDesigner result;
            if(midiSession.listener != null) {
               // While listening, a note always learns in TOGGLE mode, whatever mode is stored for
               // the parameter.
               result = midiSession.onPressed(id, MappingMode.TOGGLE);
            } else {
               Mapping mapping = (Mapping) ((HashMap) midiSession.lookup).get(id.packedKey());
               if(mapping == null) {
                  result = SentinelState.PENDING;
               } else if(velocity <= 0) {
                  result = SentinelState.EMPTY;
               } else {
                  // The velocity is the value passed to the mapping, with true marking it as
                  // coming from a note.
                  result = midiSession.handleValue(mapping, velocity, true);
               }
            }

            if(result instanceof Learned) {
               StageViewModel viewModel = (StageViewModel) writer.owner;
               Learned learned = (Learned) result;
               ControlId learnedId = learned.control;
               Mapping conflict = learned.conflict;
               Future future = viewModel.learnTimeoutFuture;
               if(future != null) {
                  future.cancel(false);
               }
               viewModel.mainHandler.post(new BackgroundTask(viewModel, conflict, learnedId, 3));
               return;
            }

            if(result instanceof AppliedValue) {
               StageViewModel viewModel = (StageViewModel) writer.owner;
               AppliedValue applied = (AppliedValue) result;
               ControlParam param = applied.param;
               float value = applied.value;
               viewModel.applyPatchTransform(new PatchTransform(param, value, 0));
               return;
            }

            if(result.equals(SentinelState.PENDING)) {
               // Unmapped note: optionally start playback, then queue the note
               StageViewModel viewModel = (StageViewModel) writer.owner;
               // Audio is started only while audioSuspended is true, and a flag on playbackState
               // chooses between the two start paths.
               if((Boolean) viewModel.audioSuspended.getValue()) {
                  b4.p_2 gate = viewModel.playbackState;
                  if(gate.a_3) {
                     viewModel.handleAudioActions(gate.startAndWait(FocusEvent.USER_PLAY));
                  } else {
                     viewModel.startAudio();
                  }
               }

               // Enqueueing holds pendingLock, the same lock releaseNote uses to remove queued
               // events. firstNoteNanos is stamped only when the queue was empty, so it marks
               // the oldest waiting event. An immediate flush happens only while retryCount is
               // zero.
               synchronized(viewModel.pendingLock) {
                  if(viewModel.pendingEvents.isEmpty()) {
                     viewModel.firstNoteNanos = System.nanoTime();
                  }

                  viewModel.pendingEvents.add(new IntPair(note, velocity));
                  if(viewModel.retryCount == 0) {
                     viewModel.flushPendingEvents();
                  }
               }
               return;
            }
         }
         return;
      }

      // Reached only for type 128, note-off. Its velocity byte is ignored.
      this.dispatcher.releaseNote(channel, data[0]);
   }

   /**
    * A slice with count <= 0 does nothing. The end is capped at the array length and a negative
    * offset is raised to 0, so the slice is trimmed to the array. For example offset -2 with count
    * 5 reads indices 0..2.
    */
   public final synchronized void feed(byte[] bytes, int offset, int count) {
      if(count <= 0) {
         return;
      }

      int end = count + offset;
      int length = bytes.length;
      if(end > length) {
         end = length;
      }

      if(offset < 0) {
         offset = 0;
      }

      for(; offset < end; ++offset) {
         // The mask turns the signed byte into 0..255.
         int value = bytes[offset] & 255;
         // System real-time bytes are ignored
         if(value < 248) {
            if(value >= 240) {
               // System common: everything but end of sysex and tune request starts sysex data
               this.inSysex = value != 247 && value != 246;
               // Running status is cleared too, so data bytes after any system common message are
               // dropped until a new channel status arrives.
               this.runningStatus = 0;
               this.dataCount = 0;
            } else if(value >= 128) {
               this.inSysex = false;
               this.runningStatus = value;
               this.dataCount = 0;
            } else if(!this.inSysex) {
               int status = this.runningStatus;
               if(status != 0) {
                  // Keeps the index inside the two-slot buffer.
                  if(this.dataCount < 0 || this.dataCount >= this.dataBytes.length) {
                     this.dataCount = 0;
                  }

                  this.dataBytes[this.dataCount] = value;
                  ++this.dataCount;
                  int type = status & 240;
                  int needed;
                  // Program change and channel pressure carry one data byte
                  if(type != 192 && type != 208) {
                     needed = 2;
                  } else {
                     needed = 1;
                  }

                  // Program change and channel pressure reach handleMessage, which ignores them,
                  // but counting their single byte keeps running status aligned. Because
                  // runningStatus survives the reset, the bytes 0x90 3C 64 3E 64 yield two
                  // note-ons.
                  if(this.dataCount >= needed) {
                     this.handleMessage(status, this.dataBytes);
                     this.dataCount = 0;
                  }
               }
            }
         }
      }
   }
}
