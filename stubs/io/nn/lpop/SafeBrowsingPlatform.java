package io.nn.lpop;

import android.content.Context;
import android.net.Uri;
import android.webkit.SafeBrowsingResponse;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.List;

/**
 * Stand-in for androidx.webkit's API 27 helper (not served): each call goes to the platform's
 * Safe Browsing API.
 */
public final class SafeBrowsingPlatform {
    public static void proceed(SafeBrowsingResponse response, boolean report) {
        response.proceed(report);
    }

    public static void backToSafety(SafeBrowsingResponse response, boolean report) {
        response.backToSafety(report);
    }

    public static Uri getPrivacyPolicyUrl() {
        return WebView.getSafeBrowsingPrivacyPolicyUrl();
    }

    @SuppressWarnings("deprecation")
    public static void setAllowlist(List<String> hosts, ValueCallback<Boolean> callback) {
        WebView.setSafeBrowsingWhitelist(hosts, callback);
    }

    public static void showInterstitial(SafeBrowsingResponse response, boolean allowReporting) {
        response.showInterstitial(allowReporting);
    }

    public static void startSafeBrowsing(Context context, ValueCallback<Boolean> callback) {
        WebView.startSafeBrowsing(context, callback);
    }
}
