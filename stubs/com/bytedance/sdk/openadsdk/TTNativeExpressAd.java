/* Stand-in for the ad SDK (an ad service), written for this project: plain placeholder ads, no network requests. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * A banner whose view is a placeholder sized to its slot.
 */
public class TTNativeExpressAd {
    private View mView;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        mView = TTAdNative.placeholder(context, adSlot.mWidth, adSlot.mHeight);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public View getExpressAdView() {
        return mView;
    }

    /** A destroyed ad has no view; the one it had stays wherever the app put it. */
    public void destroy() {
        mView = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
