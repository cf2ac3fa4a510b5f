package q;

import android.content.Context;

/** Stand-in for a class R8 merged from several; here emoji2's EmojiCompatInitializer.BackgroundDefaultLoader, a_3 its context. */
public final class a_2 {
    public final Context a_3;

    public a_2(Context context) {
        this.a_3 = context.getApplicationContext();
    }
}
