/* Stand-in for the ad SDK (an ad service), written for this project: plain placeholder ads, no network requests. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public class TTRewardVideoAd extends FullScreenAd {
    private RewardAdInteractionListener mListener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    /**
     * This stub drops the listener, so no download callbacks ever arrive; the real SDK reports app
     * download progress to it.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
    }

    public void setRewardPlayAgainController(RewardAdPlayAgainController controller) {
    }

    public void showRewardVideoAd(Activity activity) {
        show(activity);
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
            // Reward type 0 and an empty Bundle are fixed values in this stub.
            mListener.onRewardArrived(true, 0, new Bundle());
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

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
    }

    public interface RewardAdPlayAgainController {
        void getPlayAgainCondition(int rewardState, Callback callback);

        interface Callback {
        }
    }
}
