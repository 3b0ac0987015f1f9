package demo;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class SplashActivity extends Activity{

    private static CSJSplashAd mCsjSplashAd;
    private static FrameLayout mSplashContainer;
    private static Dialog dialog;

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {

        Log.i("SplashDialog", "GroMore播放开屏广告");

        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("102722100")
                .setImageAcceptedSize(UIUtils.getScreenWidthInPx(this),UIUtils.getScreenHeightInPx(this))
                .build();

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(this);

        //加载开屏广告
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                Log.i("SplashDialog", "GroMore播放开屏广告onSplashRenderSuccess");
                // Only a rendered ad is shown; load success alone does nothing. The ad is kept in
                // a static field so onDestroy can release its mediation manager.
                mCsjSplashAd = csjSplashAd;
                showSplashAd(mCsjSplashAd);
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                Log.i("SplashDialog", "GroMore播放开屏广告onSplashLoadSuccess");
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Log.i("SplashDialog", "GroMore播放开屏广告onSplashLoadFail" + csjAdError.getCode()+"--"+csjAdError.getMsg());
                // A load failure leaves straight for the main screen, so the user is not left on a
                // blank splash.
                goToMainActivity();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                Log.i("SplashDialog", "GroMore播放开屏广告onSplashRenderFail" + csjAdError.getCode()+"--"+csjAdError.getMsg());
            }

        }, 3500); //超时时间,单位ms

    }

    /**
     * 展示开屏广告
     */
    public void showSplashAd(final CSJSplashAd mCsjSplashAd) {
        mCsjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                Log.i("SplashDialog", "GroMore播放开屏广告onSplashAdShow");
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                Log.i("SplashDialog", "GroMore播放开屏广告onSplashAdClick");
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                Log.i("SplashDialog", "GroMore播放开屏广告onSplashAdClose");
                mSplashContainer.removeAllViews();
                goToMainActivity();
            }

        });

        View splashView = mCsjSplashAd.getSplashView();
        // Clearing first keeps exactly one ad view in the container.
        mSplashContainer.removeAllViews();
        //把SplashView 添加到容器中
        mSplashContainer.addView(splashView);

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //拦截返回键
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the splash cannot be left by back; all
            // other keys take the normal path.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Both checks are needed because the ad may never have rendered, or may have no mediation
        // manager.
        if (mCsjSplashAd != null && mCsjSplashAd.getMediationManager() != null) {
            mCsjSplashAd.getMediationManager().destroy();
        }
        if (dialog != null) {
            dialog.cancel();
            // Clearing the static reference makes a later onDestroy skip the cancel.
            dialog = null;
        }
    }

    // 不做任何处理
    public void showTextInfo(boolean show) {}

}
