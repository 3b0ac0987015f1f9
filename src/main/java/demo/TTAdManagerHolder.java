package demo;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Initialises the ad SDK; called only once the user has consented to the privacy policy.
 */
public class TTAdManagerHolder {
    private static final String TAG = "TTAdManagerHolder";

    public static void init(Context context) {
        TTAdSdk.init(context, new TTAdConfig.Builder().build());
        Log.i(TAG, "穿山甲SDK初始化");
    }
}
