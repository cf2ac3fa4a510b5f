/*
 * Pointer handler for a knob. showKnob builds one with value, min, max − min as range, the
 * callback, defaultValue and its lastTapAt holder, and passes it to x1.d0_2.a together with
 * enabled. invoke copies these into a new KnobDragGesture on each call, so a drag always starts
 * from the value captured when this handler was built.
 */
package app.midi.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import n0.c1_2;

/**
 * When enabled, starts KnobDragGesture through q4.c0_2.m with the stored value, range and
 * last tap time.
 */
public final class KnobPointerInput implements PointerInputEventHandler {
   public final boolean enabled;

   public final float value;

   public final float min;

   /**
    * This is the span above min, not the maximum. KnobDragGesture maps its drag fraction onto
    * min..min + range, so a knob over 0..20 arrives here as min 0 and range 20.
    */
   public final float range;

   public final Function1 onValueChange;

   public final float defaultValue;

   public final c1_2 lastTapAt;

   public KnobPointerInput(boolean enabled, float value, float min, float range, Function1 onValueChange, float defaultValue, c1_2 lastTapAt) {
      this.enabled = enabled;
      this.value = value;
      this.min = min;
      this.range = range;
      this.onValueChange = onValueChange;
      this.defaultValue = defaultValue;
      this.lastTapAt = lastTapAt;
   }

   @Override
   public final Object invoke(x1.x_2 scope, Continuation continuation) {
      // When disabled, no gesture handling is installed and the call completes at once.
      if (!this.enabled) {
         return Unit.INSTANCE;
      } else {
         c1_2 lastTapAt = this.lastTapAt;
         float value = this.value;
         float min = this.min;
         float range = this.range;
         Function1 onValueChange = this.onValueChange;
         Object result = q4.c0_2.m(
            scope, new KnobDragGesture(value, min, range, onValueChange, this.defaultValue, lastTapAt), continuation
         );
         // The suspension marker must be returned unchanged so the coroutine can resume later; any
         // other result becomes the unit value.
         return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
      }
   }
}
