/*
 * Runs the launch screen: if a stored privacy flag is set, it starts the ad SDK and, five seconds
 * later, requests a full-screen splash ad before moving on to MainActivity; otherwise it shows the
 * bundled privacy text and waits for the user's choice. Accepting stores the flag and goes on,
 * disagreeing closes the screen. Every ad outcome (load failure, render failure or the ad closing)
 * ends in goToMainActivity. onDestroy releases the ad, the pending timer and any open dialog.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ym.xsdsc.hykb.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity {
    private FrameLayout mSplashContainer;
    /**
     * Static, so one dialog reference is shared by all instances; onClickAgree and onDestroy both
     * clear it.
     */
    private static Dialog dialog;
    private static final String TAG = "SplashDialog";
    private static SharedPreferenceHelper sharedPreferences;
    /**
     * Set only once the ad has rendered, so onDestroy has something to release even when the
     * screen closes before the ad does.
     */
    private static CSJSplashAd mCsjSplashAd;
    private Timer splashDelay;
    public void onClickDisagree(View v) {
        finish();
    }

    public void onClickPrivacy(View v) {
        sharedPreferences = new SharedPreferenceHelper(getApplicationContext());
        // onCreate takes the ad branch only when the stored Privacy value ends with "true".
        SharedPreferenceHelper.save("true");
        goToMainActivity();
        TTAdManagerHolder.init(this);
        TTAdSdk.getAdManager().requestPermissionIfNecessary(getApplication());
    }

    public void goToMainActivity() {

        Intent intent = new Intent(this, MainActivity.class);
        // Together with finish(), this keeps the launch screen out of the back stack. Load
        // failure, render failure, ad close and privacy acceptance all leave through here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
    public void onClickAgree(View v) {
        // Dismisses any dialog still showing, so repeated taps never stack two.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        View dialogView = LayoutInflater.from(SplashActivity.this).inflate(R.layout.dialog_splash,null);
        AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this)
                .setView(dialogView);
        if(builder != null) {
            dialog = builder.show();
            // Not cancelable, so only a button inside dialog_splash can close it.
            dialog.setCancelable(false);

            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setDimAmount(0.1f); // 设置除去自定义区域的透明度为0.1

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        sharedPreferences = new SharedPreferenceHelper(getApplicationContext());
        Map<String, String> dataMap = SharedPreferenceHelper.read();//读取本地数据
        // 隐私政策
        String sPrivacy = dataMap.get("Privacy");
        // An absent value comes back as null here; any string ending in "true" counts as accepted.
        if (sPrivacy.endsWith("true")) {
            setContentView(R.layout.splash_dialog);
            mSplashContainer = findViewById(R.id.splash_container);
            TTAdManagerHolder.init(this);
            TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
            // The task runs on the Timer's own thread, 5000 ms after onCreate, not on the UI
            // thread. onDestroy cancels it if the screen goes first.
            splashDelay = new Timer();
            splashDelay.schedule(new TimerTask() {
                @Override
                public void run() {
                    Log.i(TAG, "穿山甲播放开屏广告" );
                    loadSplashAd();
                }
            },5000L);

        } else {
            setContentView(R.layout.activity_yinsi);
            // The ad SDK is not started on this branch; it starts only after onClickPrivacy.
            readPrivacy();
        }
    }

    public void readPrivacy() {
        try {
            InputStream inputStream = getResources().openRawResource(R.raw.privacy);
            final BufferedReader bf = new BufferedReader(new InputStreamReader(inputStream));
            String line="";
            StringBuilder builder = new StringBuilder();
            // readLine drops line breaks, so the lines are joined with nothing between them:
            // "a\nb" shows as "ab".
            while ((line = bf.readLine()) != null) {
                builder.append(line);
            }
            bf.close();
            String text = builder.toString();
            Log.i(TAG, "本地资源路径====================>" + text);
            showPrivacy(text);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void showPrivacy(String text) {
        ((TextView) findViewById(R.id.tv_privacy)).setText(text);
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {

        Log.i(TAG, "GroMore播放开屏广告");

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
                Log.i(TAG, "GroMore播放开屏广告onSplashRenderSuccess");
                // The listener is attached in showSplashAd before the view enters the container,
                // so the close callback is in place by the time the ad can be dismissed.
                mCsjSplashAd = csjSplashAd;
                showSplashAd(mCsjSplashAd);
            }

            // Loading alone does nothing; the ad is shown only from onSplashRenderSuccess.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                Log.i(TAG, "GroMore播放开屏广告onSplashLoadSuccess");
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Log.i(TAG, "GroMore播放开屏广告onSplashLoadFail" + csjAdError.getCode()+"--"+csjAdError.getMsg());
                // A load failure, including no answer within the 3500 ms timeout given below,
                // sends the user on.
                goToMainActivity();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                Log.i(TAG, "GroMore播放开屏广告onSplashRenderFail" + csjAdError.getCode()+"--"+csjAdError.getMsg());
                // As on a load failure, the user goes on to the main screen.
                goToMainActivity();
            }

        }, 3500); //超时时间,单位ms

    }

    /**
     * 展示开屏广告
     */
    public void showSplashAd(final CSJSplashAd splashAd) {
        splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                Log.i(TAG, "GroMore播放开屏广告onSplashAdShow");
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                Log.i(TAG, "GroMore播放开屏广告onSplashAdClick");
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                Log.i(TAG, "GroMore播放开屏广告onSplashAdClose");
                // Clears the ad view before leaving, so it is no longer in the container when the
                // screen finishes.
                mSplashContainer.removeAllViews();
                goToMainActivity();
            }

        });

        View splashView = splashAd.getSplashView();
        // Empties the container first, so a second call replaces the ad rather than stacking
        // views.
        mSplashContainer.removeAllViews();
        //把SplashView 添加到容器中
        mSplashContainer.addView(splashView);

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //拦截返回键
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Consumes both the down and up events of Back, so the user cannot leave this screen
            // that way; exits go through onClickDisagree or the ad flow.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the ad's mediation resources only when it has a mediation manager.
        if (mCsjSplashAd != null && mCsjSplashAd.getMediationManager() != null) {
            mCsjSplashAd.getMediationManager().destroy();
        }
        mCsjSplashAd = null;
        if (splashDelay != null) {
            // Stops the five-second task if it has not run yet, so no ad is requested for a
            // finished screen.
            splashDelay.cancel();
        }
        if (dialog != null) {
            // Cancels the static dialog so it does not outlive this activity's window.
            dialog.cancel();
            dialog = null;
        }
    }

    // 不做任何处理
    public void showTextInfo(boolean show) {}

}
