/* Stand-in for the ad SDK (an ad service), written for this project: plain placeholder ads, no network requests. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd extends FullScreenAd {
    private FullScreenVideoAdInteractionListener mListener;

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes ritScenes, String scenes) {
        show(activity);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        mListener = listener;
    }

    /**
     * The listener is ignored, so no download callback ever fires here; the SDK reports
     * app-download progress to it.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    @Override
    void shown() {
        if (mListener != null) {
            mListener.onAdShow();
        }
    }

    @Override
    void watched() {
        if (mListener != null) {
            mListener.onVideoComplete();
            mListener.onAdClose();
        }
    }

    @Override
    void skipped() {
        if (mListener != null) {
            mListener.onSkippedVideo();
            mListener.onAdClose();
        }
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
