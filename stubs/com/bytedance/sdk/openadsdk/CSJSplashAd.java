/* Stand-in for the ad SDK (an ad service), written for this project: plain placeholder ads, no network requests. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

/**
 * A splash ad whose view is a placeholder; a tap on it is the user's skip, which closes the ad.
 */
public class CSJSplashAd {
    private final View mView;
    private SplashAdListener mListener;

    CSJSplashAd(Context context, AdSlot adSlot) {
        mView = TTAdNative.placeholder(context, adSlot.mWidth, adSlot.mHeight);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // 1: closed by the user's skip
                    mListener.onSplashAdClose(CSJSplashAd.this, 1);
                }
            }
        });
    }

    public void setSplashAdListener(SplashAdListener listener) {
        mListener = listener;
    }

    public View getSplashView() {
        return mView;
    }

    public MediationManager getMediationManager() {
        return new MediationManager();
    }

    public class MediationManager {
        public void destroy() {
            mListener = null;
        }
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd csjSplashAd);

        void onSplashAdClick(CSJSplashAd csjSplashAd);

        void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType);
    }
}
