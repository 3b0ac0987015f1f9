/* Stand-in for the ad SDK (an ad service), written for this project: plain placeholder ads, no network requests. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * Answers each load later on the main thread: with a placeholder ad when a network is connected,
 * else with an error. A video ad's cached callback comes after that from the caching thread.
 */
public class TTAdNative {
    private static final int ERROR_NETWORK = -8;
    private static final String MSG_NETWORK = "网络未连接";
    private final Context mContext;

    TTAdNative(Context context) {
        mContext = context;
    }

    /**
     * The timeout is ignored here, so a load never fails for taking too long, unlike the SDK,
     * where it bounds the wait for the splash ad.
     */
    public void loadSplashAd(final AdSlot adSlot, final CSJSplashAdListener listener, int timeout) {
        answer(adSlot, new Answer() {
            @Override
            void loaded() {
                CSJSplashAd ad = new CSJSplashAd(mContext, adSlot);
                listener.onSplashLoadSuccess(ad);
                listener.onSplashRenderSuccess(ad);
            }

            @Override
            void failed() {
                listener.onSplashLoadFail(new CSJAdError(ERROR_NETWORK, MSG_NETWORK));
            }
        });
    }

    public void loadBannerExpressAd(final AdSlot adSlot, final NativeExpressAdListener listener) {
        answer(adSlot, new Answer() {
            @Override
            void loaded() {
                List<TTNativeExpressAd> ads = Collections.singletonList(new TTNativeExpressAd(mContext, adSlot));
                listener.onNativeExpressAdLoad(ads);
            }

            @Override
            void failed() {
                listener.onError(ERROR_NETWORK, MSG_NETWORK);
            }
        });
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
        answer(adSlot, new Answer() {
            @Override
            void loaded() {
                final TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
                listener.onFullScreenVideoAdLoad(ad);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFullScreenVideoCached(ad);
                    }
                }).start();
            }

            @Override
            void failed() {
                listener.onError(ERROR_NETWORK, MSG_NETWORK);
            }
        });
    }

    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        answer(adSlot, new Answer() {
            @Override
            void loaded() {
                final TTRewardVideoAd ad = new TTRewardVideoAd();
                listener.onRewardVideoAdLoad(ad);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onRewardVideoCached(ad);
                    }
                }).start();
            }

            @Override
            void failed() {
                listener.onError(ERROR_NETWORK, MSG_NETWORK);
            }
        });
    }

    private void answer(AdSlot adSlot, final Answer answer) {
        Log.i("TTAdNative", "加载广告位" + adSlot.mCodeId + " " + adSlot.mWidth + "x" + adSlot.mHeight);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                NetworkInfo info = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
                // The outcome depends only on whether a network is connected; in the SDK, a load
                // can also fail on a connected device, for example when no ad is available.
                if (info != null && info.isConnected()) {
                    answer.loaded();
                } else {
                    answer.failed();
                }
            }
        });
    }

    private abstract static class Answer {
        abstract void loaded();

        abstract void failed();
    }

    /** The plain placeholder that each ad shows: a solid colour with the word 广告. */
    static TextView placeholder(Context context, int width, int height) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextSize(24);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFFFC107);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }

    public interface CSJSplashAdListener {
        void onSplashRenderSuccess(CSJSplashAd csjSplashAd);

        void onSplashLoadSuccess(CSJSplashAd csjSplashAd);

        void onSplashLoadFail(CSJAdError csjAdError);

        void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoCached();

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}
