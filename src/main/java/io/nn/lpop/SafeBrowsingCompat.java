/*
 * Static entry points that each pass their arguments straight to the matching SafeBrowsingPlatform
 * method, adding no checks or state. The class is abstract and holds only statics.
 */
package io.nn.lpop;

import android.content.Context;
import android.net.Uri;
import android.webkit.SafeBrowsingResponse;
import android.webkit.ValueCallback;

import java.util.List;

public abstract class SafeBrowsingCompat {
    public static void proceed(SafeBrowsingResponse safeBrowsingResponse, boolean z) {
        SafeBrowsingPlatform.proceed(safeBrowsingResponse, z);
    }

    public static void backToSafety(SafeBrowsingResponse safeBrowsingResponse, boolean z) {
        SafeBrowsingPlatform.backToSafety(safeBrowsingResponse, z);
    }

    /**
     * Returns what SafeBrowsingPlatform.getPrivacyPolicyUrl gives, without caching it.
     */
    public static Uri getSafeBrowsingUri() {
        return SafeBrowsingPlatform.getPrivacyPolicyUrl();
    }

    public static void setAllowlist(List<String> list, ValueCallback<Boolean> valueCallback) {
        SafeBrowsingPlatform.setAllowlist(list, valueCallback);
    }

    public static void showInterstitial(SafeBrowsingResponse safeBrowsingResponse, boolean z) {
        SafeBrowsingPlatform.showInterstitial(safeBrowsingResponse, z);
    }

    /**
     * Forwards to SafeBrowsingPlatform.startSafeBrowsing, passing the context and callback as
     * given.
     */
    public static void checkSafeBrowsingEnabled(Context context, ValueCallback<Boolean> valueCallback) {
        SafeBrowsingPlatform.startSafeBrowsing(context, valueCallback);
    }
}
