/*
 * Runs a game engine view in a full-screen activity and offers public static methods, each taking
 * one String argument, that show banner, interstitial and rewarded-video ads, start a login, and
 * vibrate. onCreate keeps only the task-root instance, then builds the engine, lays the banner
 * container over it and starts a banner load. The static methods share the ad objects held in
 * static fields with the lifecycle callbacks, and most of them reach the activity through
 * mMainActivity, so onCreate must have run first. Results go back to the game script as JavaScript
 * calls made through ConchJNI.RunJS, such as videoSuccess, videoError, videoFail and getGameLogin.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.m3839.sdk.single.UnionFcmParam;
import com.m3839.sdk.single.UnionFcmSDK;
import com.m3839.sdk.single.UnionFcmUser;
import com.m3839.sdk.single.UnionV2FcmListener;
import com.ym.xsdsc.hykb.R;

import java.util.List;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ConchJNI;
import layaair.game.config.config;

public class MainActivity extends Activity {
    private static String TAG = "AppActivity";
    /**
     * The engine plugin, created in initEngine; it stays null in an instance that finished in
     * onCreate.
     */
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    /**
     * Set true only as the last step of initEngine; the lifecycle callbacks check it so that an
     * instance finished in onCreate never calls the null mPlugin.
     */
    boolean isLoad = false;
//自定义请求码常量
    public static final int  AR_CHECK_UPDATE   = 1;
    // 插屏广告
    private static TTFullScreenVideoAd mttFullVideoAd;
    // banner广告
    private static RelativeLayout mExpressContainer;
    /**
     * The banner ad currently held. Null means none is loaded, which makes showBannerAd start a
     * new load; closeBannerAd destroys it and sets it back to null.
     */
    private static TTNativeExpressAd mTTAd;
    public static SplashActivity mSplashDialog;
    private static TTAdNative mTTAdNative;
    /**
     * Holds a rewarded ad from the moment it is cached until the UI-thread runnable has shown it
     * and set the field back to null.
     */
    private static TTRewardVideoAd mttRewardVideoAd;
    private static long startTime = 0;
    boolean isExit = false;
    /**
     * The running root instance, set in onCreate. Static methods use it as the context for the ad
     * loader and the SDK, and to post view work with runOnUiThread.
     */
    private static MainActivity mMainActivity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //判断该activity是否为任务所在的栈的根, 即栈底,       如果是根就继续运行，
        if (!isTaskRoot()) {
            finish();                        //结束当前activity
            return;
        }
        // 隐藏系统栏
        hideSystemUI();
        // Must be set before initBannerAdView, because initBannerAd reads mMainActivity as the
        // loader context and for runOnUiThread.
        mMainActivity = this;
        initEngine();
        // Runs after initEngine so that the engine view already set by setContentView lies under
        // the inflated banner layout.
        initBannerAdView();

    }

    /**
     * Gives the engine its runtime proxy, sets the localize and gameUrl options, calls
     * game_plugin_init(3), and only then takes the engine's view as the activity content. isLoad
     * becomes true only after every step has returned.
     */
    public void initEngine() {
        mProxy = new RuntimeProxy(MainActivity.this);
        mPlugin = new GameEngine(this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize", "true");
        //单机版
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
        mPlugin.game_plugin_init(3);
        setContentView(mPlugin.game_plugin_get_view());
        isLoad = true;
    }

    public void initBannerAdView() {
        // Laid over the engine view set in initEngine, which stays on screen under the banner.
        View.inflate(this, R.layout.hostdemo_main, findViewById(android.R.id.content));
        // The container can only be found after the inflate above, because it lives in the
        // inflated layout. It is stored statically so the static ad methods can reach it.
        mExpressContainer = findViewById(R.id.express_container);
        // Lets the window show over the lock screen and turn the screen on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        initBannerAd();
    }

    /**
     * Makes the container visible on the UI thread and requests one banner express ad of 360 by
     * 150 dp, converted to pixels by UIUtils.dp2px. On load it keeps the first ad in mTTAd,
     * attaches the interaction and dislike callbacks, and adds the ad's view. A new ad loader is
     * created on each call.
     */
    public static void initBannerAd() {
        Log.i(TAG, "========GroMore显示横幅广告========");
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(mMainActivity);
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mExpressContainer.setVisibility(View.VISIBLE);
            }
        });
        adNative.loadBannerExpressAd(new AdSlot.Builder()
                .setCodeId("102504517")
                .setImageAcceptedSize(UIUtils.dp2px(mMainActivity, 360), UIUtils.dp2px(mMainActivity, 150))
                .setMediationAdSlot(new MediationAdSlot.Builder().build())
                .build(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e(TAG, "GroMore显示横幅广告onError"+i+"--"+s);
                // A failed load empties the container so no earlier banner view stays on screen;
                // mTTAd keeps whatever it held before.
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                Log.e(TAG, "GroMore显示横幅广告onNativeExpressAdLoad");
                // Only the first ad in the list is used. A null or empty list leaves mTTAd
                // unchanged and only logs.
                if (list != null && list.size()>0) {
                    mTTAd = list.get(0);
                    mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int i) {
                            Log.e(TAG, "GroMore显示横幅广告onAdClicked");
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                            Log.e(TAG, "GroMore显示横幅广告onAdShow");
                        }

                        @Override
                        public void onRenderFail(View view, String s, int i) {
                            Log.e(TAG, "GroMore显示横幅广告onRenderFail");
                        }

                        @Override
                        public void onRenderSuccess(final View view, float v, float v1) {
                            // Both this path and the direct add below call removeAllViews before
                            // addView, so the container holds at most one ad view whichever path
                            // runs last.
                            Log.e(TAG, "GroMore显示横幅广告onRenderSuccess");
                            mMainActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mExpressContainer.removeAllViews();
                                    mExpressContainer.addView(view);
                                }
                            });
                        }
                    });
                    //dislike设置
                    mTTAd.setDislikeCallback(mMainActivity, new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onShow() {

                            Log.i(TAG,"GroMore显示横幅广告onShow");
                        }

                        @Override
                        public void onSelected(int position, String value, boolean enforce) {
                            Log.i(TAG,"GroMore显示横幅广告onSelected");
                        }

                        @Override
                        public void onCancel() {
                            Log.i(TAG,"GroMore显示横幅广告onCancel");
                        }
                    });
                    // The ad's view is added at once, without waiting for onRenderSuccess; the
                    // null checks skip the add when the SDK returns no view or the container is
                    // missing.
                    mMainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //返回view
                            View expressView = mTTAd.getExpressAdView();
                            if (expressView != null && mExpressContainer!=null) {
                                mExpressContainer.removeAllViews();
                                mExpressContainer.addView(expressView);
                            }
                        }
                    });

                } else {
                    Log.i(TAG,"请先加载banner广告");
                }
            }
        });
    }
    //展示广告
    public static void showBannerAd(String nothing) {
        // The argument is ignored. With a banner held, its view is put back on the UI thread;
        // otherwise a new load starts, and that load adds the view itself when it finishes, so one
        // call shows a banner either way.
        Log.i(TAG,"GroMore横幅广告showBannerAd");
        if (mTTAd != null) {
            mMainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //返回view
                    View expressView = mTTAd.getExpressAdView();
                    if (expressView != null && mExpressContainer!=null) {
                        mExpressContainer.removeAllViews();
                        Log.i(TAG,"GroMore横幅广告addView");
                        mExpressContainer.addView(expressView);
                    }
                }
            });

        } else {
            Log.d(TAG, "请先加载广告或等待广告加载完毕后再展示广告");
            initBannerAd();
        }
    }
    //关闭广告
    public static void closeBannerAd(String nothing) {
        Log.i(TAG, "========GroMore关闭横幅广告========");
        // The ad is destroyed on the UI thread, the same thread that adds its view. Its view is
        // taken off the container and mTTAd is cleared, so the next showBannerAd loads a fresh ad.
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //释放资源
                if (mTTAd != null) {
                    mExpressContainer.removeAllViews();
                    mTTAd.destroy();
                    mTTAd = null;
                }
            }
        });
    }
    //获取插屏广告请求
    public static void showInsertAd(String nothing) {
        // Loads a new full-screen ad on every call and shows it as soon as its material is cached,
        // so each call leads to at most one show. The argument is ignored and nothing is reported
        // back to the script.
        Log.i(TAG, "========GroMore显示插屏广告========");
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(mMainActivity);
        adNative.loadFullScreenVideoAd(new AdSlot.Builder()
                .setCodeId("102723301")//广告位id
                .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放的方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build(), new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int i, String s) {
                Log.e(TAG, "插屏请求广告失败回调"+i+"--"+s);
            }

            //视频广告加载后的视频文件资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
            @Override
            public void onFullScreenVideoCached() {

            }

            //视频广告的物料加载完成的回调
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.e(TAG, "插屏广告物料加载完成的回调");
                // Only stores the ad; showing waits for the cached callback below.
                mttFullVideoAd = ad;
            }

            //视频广告素材加载到本地的回调，广告素材加载到本地后，就可以调用showFullScreenVideoAd展示广告啦。
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                mttFullVideoAd = ttFullScreenVideoAd;
                if (mttFullVideoAd != null) {
                    // The show is posted to the UI thread, and the runnable uses the callback
                    // parameter rather than the field, so setting mttFullVideoAd to null further
                    // down does not stop the show. The listeners set below run on this callback's
                    // thread and may be attached before or after the show starts.
                    mMainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //当广告准备完成后再调用该方法弹出广告，该方法应该在UI线程被调用。
                            ttFullScreenVideoAd.showFullScreenVideoAd(mMainActivity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                        }
                    });

                    //广告交互的回调监听，比如广告的关闭了、视频跳过了以及广告视频播放完成了。
                    mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdVideoBarClick() {

                        }

                        @Override
                        public void onAdClose() {

                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onSkippedVideo() {

                        }
                    });
                    //对下载进行监控
                    mttFullVideoAd.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                    // Only the field is cleared; the ad is still reachable through the posted
                    // runnable until it runs.
                    mttFullVideoAd = null;
                } else {
                    Log.i(TAG,"请先加载插屏广告");
                }
            }

        });
    }
    //登陆游戏
    public static void requestLogin(String nothing){
        // Starts the SDK with the game id and orientation 0, which the inline note gives as the
        // SDK default. Only a successful result with a non-null user moves on to userLogin. A
        // failure or a null user sends nothing to the script.
        Log.d(TAG,"==========请求登陆游戏=========");
        UnionFcmParam fcmParam = new UnionFcmParam.Builder()
                .setGameId("34261")
                .setOrientation(0)//0 sdk默认横竖屏,1 强制竖屏,2 强制横屏
                .build();
        UnionFcmSDK.init(mMainActivity, fcmParam, new UnionV2FcmListener() {
            @Override
            public void onSucceed(UnionFcmUser fcmUser) {
                // A null user ends here silently, the same as onFailed.
                if (fcmUser == null) {
                    return;
                } else {
                    userLogin();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }
    //游戏引擎登陆
    private static void userLogin() {
        Log.e(TAG, "========i will enter game========");
        // Asks the game script to enter the game by running getGameLogin('enterGame') in the
        // engine.
        ConchJNI.RunJS("getGameLogin('enterGame')");
    }
    //短震动
    public static void vibrateShort(String nothing) {
        // Always vibrates for 500 ms, whatever the argument.
        Vibrate(mMainActivity, 500);
    }
    //短震动为了传参
    public static void Vibrate(Activity activity, long milliseconds) {
        // Takes the vibrator service from the given activity; the one-argument vibrate(long) runs
        // for that many milliseconds.
        Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }

    //获取激励视频广告
    public static void showRewardVideoAd(String arg) {
        // Requests a new rewarded ad on every call and echoes arg back in every script callback,
        // wrapped in single quotes; for example, arg "coin" gives videoSuccess('coin'). A load or
        // play error sends videoFail, closing or skipping sends videoError, and reward arrival
        // sends videoSuccess through sendReward.
        Log.i(TAG,"========GroMore显示激励视频广告========");
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(mMainActivity);
        adNative.loadRewardVideoAd(new AdSlot.Builder()
                .setCodeId("102720965")
                .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放的方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e(TAG, "视频广告加载出错:" + i +"--" + s);
                // A load failure means no ad was shown, so the script gets videoFail.
                ConchJNI.RunJS("videoFail('" + arg  + "')");
            }

            //视频广告加载后的视频文件资源缓存到本地的回调
            @Override
            public void onRewardVideoCached() {

                Log.e(TAG, "rewardVideoAd video cached");
            }

            //视频广告的素材加载完毕
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Only stores the ad; listeners and the show wait for the cached callback below.
                mttRewardVideoAd = ad;

            }

            //视频广告餐素材加载到本地的回调，广告素材加载到本地后，就可以调用showRewardVideoAd展示广告啦。
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // The listeners are attached first and the show is posted last, so no callback
                // from the show can fire before its listener is in place.
                mttRewardVideoAd = ad;
                if (mttRewardVideoAd != null) {
                    mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Log.e(TAG, "视频广告播放");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.e(TAG, "视频广告点击");
                        }

                        @Override
                        public void onAdClose() {
                            Log.e(TAG, "视频广告关闭");
                            // Sends videoError on every close, including after onRewardArrived has
                            // already sent videoSuccess for the same ad.
                            ConchJNI.RunJS("videoError('" + arg + "')");

                        }

                        @Override
                        public void onVideoComplete() {
                            Log.e(TAG, "视频广告素材播放完毕");

                        }

                        //视频播放出错的回调
                        @Override
                        public void onVideoError() {
                            Log.e(TAG, "===========视频广告错误===========");
                            ConchJNI.RunJS("videoFail('" + arg + "')");
                        }

                        //奖励到达后回调这个方法
                        @Override
                        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extra) {

                            // Sends success whatever isRewardValid, rewardType and extra hold.
                            sendReward(arg);
                        }

                        //跳过视频之后的回调
                        @Override
                        public void onSkippedVideo() {
                            // A skipped video is reported the same way as a close.
                            ConchJNI.RunJS("videoError('" + arg + "')");

                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        }

                    });

                    //对下载进行监控
                    mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                    // During a play-again round, a close or a video error sends videoError, while
                    // reward arrival sends nothing to the script.
                    mttRewardVideoAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdVideoBarClick() {
                        }

                        //视频关闭回调
                        @Override
                        public void onAdClose() {
                            ConchJNI.RunJS("videoError('" + arg + "')");

                        }

                        //视频播放完毕回调
                        @Override
                        public void onVideoComplete() {
                        }

                        //视频错误回调
                        @Override
                        public void onVideoError() {
                            ConchJNI.RunJS("videoError('" + arg + "')");
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {


                        }

                        @Override
                        public void onSkippedVideo() {

                        }

                        //奖励到达回调
                        @Override
                        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                        }
                    });
                    mttRewardVideoAd.setRewardPlayAgainController(new TTRewardVideoAd.RewardAdPlayAgainController() {
                        @Override
                        public void getPlayAgainCondition(int rewardState, final TTRewardVideoAd.RewardAdPlayAgainController.Callback callback) {

                        }
                    });
                    // The runnable reads the static field when it runs, then clears it, so the
                    // show uses whichever ad the field holds at that moment.
                    mMainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mttRewardVideoAd.showRewardVideoAd(mMainActivity);
                            mttRewardVideoAd = null;
                        }
                    });
                }
            }
        });
    }

    //奖励js回调
    public static void sendReward(String arg) {

        // The only path that sends videoSuccess; onRewardArrived calls it with the caller's
        // argument.
        Log.e(TAG, "===========--视频广告加载--===========");
        ConchJNI.RunJS("videoSuccess('" + arg + "')");
    }

    /**
     * Returns true without asking the system when the engine config turns network checking off.
     * Otherwise it returns true only if an active network exists and is both available and
     * connected; no active network gives false.
     */
    public boolean isOpenNetwork(Context context) {
        if (!config.GetInstance().m_bCheckNetwork) {
            return true;
        }
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Shows a yes/no dialog. Yes opens the wireless settings with startActivityForResult, using
     * p_nType as the request code; No cancels the dialog and finishes the activity. context is
     * cast to Activity in both buttons, so it must be one.
     */
    public void settingNetwork(final Context context, final int p_nType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("连接失败，请检查网络或与开发商联系")
                .setMessage("是否对网络进行设置?");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent;
                    // Build.VERSION.SDK holds the API level as a string. For example, "29" parses
                    // to 29, which is above GINGERBREAD_MR1 (10), so the settings action is used;
                    // level 10 or lower opens the settings component directly.
                    if (Integer.parseInt(Build.VERSION.SDK) > Build.VERSION_CODES.GINGERBREAD_MR1) {
                        intent = new Intent("android.settings.WIRELESS_SETTINGS");
                    } else {
                        intent = new Intent();
                        ComponentName comp = new ComponentName("com.android.settings",
                                "com.android.settings.WirelessSettings");
                        intent.setComponent(comp);
                        intent.setAction("android.intent.action.VIEW");
                    }
                    ((Activity) context).startActivityForResult(intent, p_nType);
                } catch (Exception e) {
                    // A failed launch is only printed; the dialog still closes as usual for a
                    // button press.
                    e.printStackTrace();
                }
            }
        });

        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ((Activity) context).finish();
            }
        });

        AlertDialog alertDialog = builder.create();
        // Touching outside cannot dismiss the dialog, so the user has to choose one of the two
        // buttons.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Left empty, so coming back from the settings screen opened by settingNetwork starts no
     * further check here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the pause to the engine only once initEngine has completed.
        if (isLoad) {
            mPlugin.game_plugin_onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLoad) {
            mPlugin.game_plugin_onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The engine and the shared banner are torn down only if initEngine completed, so a
        // non-root instance that finished at once leaves the running instance's banner alone.
        if (isLoad) {
            mPlugin.game_plugin_onDestory();
        }
        if (isLoad && mTTAd != null) {
            mTTAd.destroy();
        }
        // Drops the static interstitial reference so it does not outlive the destroyed activity.
        if (mttFullVideoAd != null) {
            mttFullVideoAd = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Hides the bars again on every focus change, since the non-sticky immersive flag lets
        // them return after user interaction or while another window has focus.
        hideSystemUI();
    }

    /**
     * On API 28 and above, lets the window extend into short-edge display cutouts, then hides the
     * status and navigation bars and lays the content out as if they were already hidden.
     */
    private void hideSystemUI() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE; //hide navi bar
        decorView.setSystemUiVisibility(uiOptions);
    }

}
