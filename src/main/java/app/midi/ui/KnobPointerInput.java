package app.midi.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import n0.c1_2;

/**
 * When enabled, starts KnobDragGesture through q4.c0_2.m with the stored geometry and
 * state.
 */
public final class KnobPointerInput implements PointerInputEventHandler {
   public final boolean enabled;

   public final float x;

   public final float y;

   public final float radius;

   public final e6.c_2 drawBlock;

   public final float strokeWidth;

   public final c1_2 state;

   public KnobPointerInput(boolean enabled, float x, float y, float radius, e6.c_2 drawBlock, float strokeWidth, c1_2 state) {
      this.enabled = enabled;
      this.x = x;
      this.y = y;
      this.radius = radius;
      this.drawBlock = drawBlock;
      this.strokeWidth = strokeWidth;
      this.state = state;
   }

   @Override
   public final Object invoke(x1.x_2 scope, u5.c_2 continuation) {
      // When disabled, no gesture handling is installed and the call completes at once.
      if (!this.enabled) {
         return p5.n_2.a;
      } else {
         c1_2 state = this.state;
         float x = this.x;
         float y = this.y;
         float radius = this.radius;
         e6.c_2 drawBlock = this.drawBlock;
         Object result = q4.c0_2.m(
            scope, new KnobDragGesture(x, y, radius, drawBlock, this.strokeWidth, state), continuation
         );
         // The suspension marker must be returned unchanged so the coroutine can resume later; any
         // other result becomes the unit value.
         return result == v5.a_2.COROUTINE_SUSPENDED ? result : p5.n_2.a;
      }
   }
}
