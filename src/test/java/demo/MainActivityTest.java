/*
 * Drives MainActivity under Robolectric and checks its effects only through Android shadows and
 * logcat. start() builds and resumes the activity and then drains the main looper. offline()
 * clears the active network so that later ad loads and logins fail. logged() reads back what was
 * written under one tag, which is how the GameEngine and ConchJNI calls are checked. TTAdNative
 * answers each load by posting to the main looper, so each ad request is followed by idle() before
 * its result is asserted.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ym.xsdsc.hykb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import layaair.game.config.config;

/**
 * The game screen (job 7) and the game script's calls into it (jobs 8-14), made as the engine makes
 * them: static calls on MainActivity after it has started.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The application context whose connectivity and vibrator services the tests change and read.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;

    /**
     * TTAdSdk.getAdManager throws IllegalStateException until init has run. These tests start
     * MainActivity directly, skipping the splash screen's consent step, which is where init is
     * called after confirm.
     */
    @Before
    public void initialiseAdsAsSplashDoes() {
        TTAdManagerHolder.init(app);
    }

    private MainActivity start() {
        // setup() runs create, start, postCreate, resume and visible, so onResume has already
        // reached the engine when the test body begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Drains what the activity queued while starting, such as the banner load's answer, so the
        // banner is already in place when start() returns.
        idle();
        return controller.get();
    }

    private static void idle() {
        // Runs each task queued on the main looper that is due now; delayed tasks that are not yet
        // due stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the ad SDK's caching thread, runs what it posted and returns the ad shown. */
    private static Dialog cachedAd() throws InterruptedException {
        // Polls up to 250 times at 20 ms each, about 5 s in all. The cached callback comes from a
        // separate thread, and whatever it posts runs only when idle() drains the looper. The loop
        // stops as soon as a dialog is showing.
        for (int i = 0; i < 250 && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()); i++) {
            Thread.sleep(20);
            idle();
        }
        // If the wait runs out, this can be null, and the caller's isShowing() then throws
        // NullPointerException instead of failing an assertion.
        return ShadowDialog.getLatestDialog();
    }

    private void offline() {
        // With no active network, TTAdNative answers every later load with code -8, and login and
        // isOpenNetwork also see no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** What the engine was told for the tag, in order. */
    private static List<String> logged(String tag) {
        // Keeps only the message text, in log order, so that tests can compare it with List.of or
        // check it with contains.
        List<String> lines = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void gameScreenHostsEngineAndForwardsLifecycle() {
        MainActivity activity = start();
        // All three flags must be set; the mask ignores any other visibility bits the activity
        // sets.
        int hidden = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE;
        assertEquals(hidden, activity.getWindow().getDecorView().getSystemUiVisibility() & hidden);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals("游戏", ((TextView) content.getChildAt(0)).getText().toString());
        // Runs the rest of the lifecycle so that the engine log ends with the pause and destroy
        // calls.
        controller.pause().stop().destroy();

        List<String> engine = logged("GameEngine");
        // The first GameEngine line is the init call. Removing it leaves only the lifecycle calls,
        // which must be exactly onResume, onPause, onDestory, in that order and with that
        // spelling.
        String init = engine.remove(0);
        assertTrue(init, init.startsWith("init(3) ") && init.endsWith(" proxy"));
        assertTrue(init, init.contains("localize=true") && init.contains("gameUrl=http://stand.alone.version/index.js"));
        assertEquals(List.of("onResume", "onPause", "onDestory"), engine);
    }

    @Test
    public void gameScreenNotTaskRootFinishes() {
        controller = Robolectric.buildActivity(MainActivity.class);
        // When another activity lies below it in the task, the game screen finishes on creation
        // and never reaches the engine, so nothing is logged under GameEngine.
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.create().pause();
        assertTrue(controller.get().isFinishing());
        assertTrue(logged("GameEngine").isEmpty());
    }

    @Test
    public void bannerShowsOverGameClosesAndShowsAgain() {
        MainActivity activity = start();
        RelativeLayout banner = activity.findViewById(R.id.express_container);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content frame holds exactly two children, and closing and reshowing the banner must
        // not add a third.
        assertEquals(2, content.getChildCount());
        assertEquals(1, banner.getChildCount());
        // The banner slot asks for 360 by 150 dp in pixels. At Robolectric's default density of
        // 1.0, dp2px gives (int)(360 * 1.0 + 0.5) = 360, and likewise 150.
        int width = UIUtils.dp2px(activity, 360);
        assertEquals("加载广告位102504517 " + width + "x" + UIUtils.dp2px(activity, 150), logged("TTAdNative").get(0));
        assertEquals(width, banner.getChildAt(0).getLayoutParams().width);

        // Closing empties the container. Showing starts a new load, whose view arrives only after
        // idle().
        MainActivity.closeBannerAd("");
        assertEquals(0, banner.getChildCount());
        MainActivity.showBannerAd("");
        idle();
        assertEquals(1, banner.getChildCount());
        assertEquals(2, content.getChildCount());

        // Offline, the reload fails with code -8; the activity logs that under AppActivity and
        // leaves the container empty.
        offline();
        MainActivity.closeBannerAd("");
        MainActivity.showBannerAd("");
        idle();
        assertEquals(0, banner.getChildCount());
        assertTrue(logged("AppActivity").contains("GroMore显示横幅广告onError-8--网络未连接"));
    }

    @Test
    public void interstitialShowsOnceCachedAndNothingOffline() throws Exception {
        start();
        MainActivity.showInsertAd("");
        // Nothing shows straight away: the load is answered only when the looper runs, and the ad
        // shows only after the cached callback from the caching thread.
        assertNull(ShadowDialog.getLatestDialog());
        idle();
        // 0x0 means the slot was built without an image size, since AdSlot's fields default to 0.
        assertTrue(logged("TTAdNative").contains("加载广告位102723301 0x0"));
        assertTrue(cachedAd().isShowing());

        // Forgets earlier dialogs, so the null check below sees only what the offline attempt
        // shows.
        ShadowDialog.reset();
        offline();
        MainActivity.showInsertAd("");
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(logged("AppActivity").contains("插屏请求广告失败回调-8--网络未连接"));
    }

    @Test
    public void rewardWatchedSkippedAndFailedReachScript() throws Exception {
        start();
        MainActivity.showRewardVideoAd("a");
        idle();
        Dialog ad = cachedAd();
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertEquals(List.of("videoSuccess('a')", "videoError('a')"), logged("ConchJNI"));
        assertFalse(ad.isShowing());

        // Clears logcat so that each case checks only its own script calls.
        ShadowLog.clear();
        MainActivity.showRewardVideoAd("b");
        idle();
        // Back cancels the dialog, which FullScreenAd reports as a skip.
        cachedAd().onBackPressed();
        idle();
        // onSkippedVideo and then onAdClose each report videoError.
        assertEquals(List.of("videoError('b')", "videoError('b')"), logged("ConchJNI"));

        ShadowLog.clear();
        offline();
        MainActivity.showRewardVideoAd("c");
        idle();
        // A failed load reaches the script only as videoFail, with no success or close call.
        assertEquals(List.of("videoFail('c')"), logged("ConchJNI"));
    }

    @Test
    public void loginEntersGameWithUserAndWaitsOnFailure() {
        start();
        MainActivity.requestLogin("");
        idle();
        // A successful login logs one UnionFcmSDK line with game id 34261 and orientation 0, then
        // tells the script to enter the game.
        assertEquals(List.of("防沉迷初始化 gameId=34261 orientation=0"), logged("UnionFcmSDK"));
        assertEquals(List.of("getGameLogin('enterGame')"), logged("ConchJNI"));

        ShadowLog.clear();
        offline();
        MainActivity.requestLogin("");
        idle();
        // Offline, the script is told nothing, so the game keeps waiting.
        assertTrue(logged("ConchJNI").isEmpty());
    }

    @Test
    public void vibrateShortVibratesFor500ms() {
        start();
        MainActivity.vibrateShort("");
        // The shadow vibrator records the duration of the last vibrate call.
        assertEquals(500, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void networkCheckFollowsConfigThenConnection() {
        MainActivity activity = start();
        assertTrue(activity.isOpenNetwork(activity));
        offline();
        assertFalse(activity.isOpenNetwork(activity));
        // With m_bCheckNetwork off, isOpenNetwork is true even without a connection. The finally
        // restores the flag because config is a shared singleton, and the change would otherwise
        // carry into later tests.
        config.GetInstance().m_bCheckNetwork = false;
        try {
            assertTrue(activity.isOpenNetwork(activity));
        } finally {
            config.GetInstance().m_bCheckNetwork = true;
        }
    }

    @Test
    public void networkSettingsDialogOpensSettingsOrFinishes() {
        MainActivity activity = start();
        // The request code passed in is reused when the settings screen is started for a result.
        activity.settingNetwork(activity, 7);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Touching outside the dialog does not close it, so the user must pick a button.
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.WIRELESS_SETTINGS", settings.intent.getAction());
        assertEquals(7, settings.requestCode);

        activity.settingNetwork(activity, 7);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button dismisses the dialog and finishes the activity.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
