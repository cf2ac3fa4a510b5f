package androidx.emoji2.text;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.provider.FontRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for androidx.emoji2.text.DefaultEmojiCompatConfig: create(context) gives a config over the system's emoji font provider, or null without one. */
public final class DefaultEmojiCompatConfig {
    private DefaultEmojiCompatConfig() {
    }

    public static t3.s_2 create(Context context) {
        PackageManager packageManager = context.getPackageManager();
        for (ResolveInfo resolved : packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            ProviderInfo provider = resolved.providerInfo;
            if (provider == null || provider.applicationInfo == null
                    || (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                continue;
            }
            try {
                Signature[] signatures = packageManager.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES).signatures;
                List<byte[]> certificates = new ArrayList<>();
                for (Signature signature : signatures) {
                    certificates.add(signature.toByteArray());
                }
                return new t3.s_2(context, new FontRequest(provider.authority, provider.packageName,
                        "emojicompat-emoji-font", Collections.singletonList(certificates)));
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
        return null;
    }
}
