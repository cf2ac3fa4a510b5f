package t3;

import android.content.Context;
import android.provider.FontRequest;

/** Stand-in for androidx.emoji2.text.FontRequestEmojiCompatConfig: a is its metadata loader. */
public final class s_2 {
    public final r_2 a;

    public s_2(Context context, FontRequest request) {
        this.a = new r_2(context, request);
    }
}
