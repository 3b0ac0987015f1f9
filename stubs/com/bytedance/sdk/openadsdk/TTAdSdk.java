/* Stand-in for the ad SDK (an ad service), written for this project: plain placeholder ads, no network requests. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Refuses every ad request until init, so that the app's consent stays in front of the ads.
 */
public class TTAdSdk {
    private static TTAdSdk sManager;

    public static void init(Context context, TTAdConfig config) {
        sManager = new TTAdSdk();
    }

    public static TTAdSdk getAdManager() {
        if (sManager == null) {
            throw new IllegalStateException("TTAdSdk is not initialised");
        }
        return sManager;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public void requestPermissionIfNecessary(Context context) {
    }
}
