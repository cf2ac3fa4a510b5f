package q;

import android.content.Context;

/**
 * Stand-in for a class R8 merged from several: emoji2's EmojiCompatInitializer.BackgroundDefaultLoader
 * (a_3 its context), PointerInputChangeEventProducer (h produces the internal event), and the type of
 * WorkTimer's callback.
 */
public class a_2 {
    public final Context a_3;

    public a_2(Context context) {
        this.a_3 = context.getApplicationContext();
    }

    /** produce(event, positionCalculator). */
    public z4.v_2 h(g0.n_2 event, e2.v_2 view) {
        // The real producer also adds each pointer's previous state.
        return new z4.v_2(event.changes);
    }
}
