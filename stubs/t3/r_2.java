package t3;

import android.content.Context;
import android.graphics.Typeface;
import android.provider.FontRequest;
import android.provider.FontsContract;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for FontRequestEmojiCompatConfig.FontRequestMetadataLoader: a(callback) loads the emoji font on f (d guards it) and hands it, or the failure, to the callback. */
public final class r_2 {
    public final Object d = new Object();
    public Executor f;
    private final Context context;
    private final FontRequest request;

    public r_2(Context context, FontRequest request) {
        this.context = context.getApplicationContext();
        this.request = request;
    }

    public final void a(s3.a_2 callback) {
        Executor executor;
        synchronized (d) {
            if (f == null) {
                f = Executors.newSingleThreadExecutor(runnable -> {
                    Thread thread = new Thread(runnable, "emojiCompat");
                    thread.setDaemon(true);
                    return thread;
                });
            }
            executor = f;
        }
        executor.execute(() -> {
            try {
                FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
                if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
                    throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
                }
                FontsContract.FontInfo[] fonts = result.getFonts();
                if (fonts.length == 0 || fonts[0].getResultCode() != 0) {
                    throw new RuntimeException("fetchFonts result is not OK.");
                }
                Typeface typeface = FontsContract.buildTypeface(context, null, fonts);
                if (typeface == null) {
                    throw new RuntimeException("Failed to create the emoji typeface.");
                }
                // Hands over the bare Typeface, where the real loader first builds the emoji
                // metadata repo from the font.
                callback.onLoaded(typeface);
            } catch (Throwable t) {
                callback.g(t);
            }
        });
    }
}
