/*
 * Drives SplashActivity under Robolectric through the consent flow on a first launch and the
 * splash ad on later ones. The stored choice is read back through SharedPreferenceHelper, and the
 * next screen through the shadow activity's queue of started intents. save() seeds consent before
 * launch() so that a test can start as a later launch. Tests that expect the ad SDK look for the
 * line TTAdManagerHolder logs in init. The splash tests sleep in real time because idling the
 * looper does not advance a Timer.
 */
package demo;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ym.xsdsc.hykb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Consent on the first launch (jobs 2-5) and the splash ad on later ones (job 6).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private ActivityController<SplashActivity> controller;

    private SplashActivity launch() {
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        return controller.get();
    }

    private static void save(String privacy) {
        // The helper is built with the application context before the static save is used.
        new SharedPreferenceHelper(RuntimeEnvironment.getApplication());
        SharedPreferenceHelper.save(privacy);
    }

    private static String saved() {
        // The consent is stored under the key Privacy.
        return SharedPreferenceHelper.read().get("Privacy");
    }

    private static String started(SplashActivity activity) {
        // Takes the next started intent off the queue and returns its class name; this throws
        // NullPointerException if nothing was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchShowsPolicyWithItsLinesJoined() throws Exception {
        SplashActivity activity = launch();
        // The expected text is the raw privacy resource read as UTF-8 with every \n removed, so
        // the lines are joined with no separator.
        String raw = new String(activity.getResources().openRawResource(R.raw.privacy).readAllBytes(), UTF_8);
        TextView text = activity.findViewById(R.id.tv_privacy);
        assertEquals(raw.replace("\n", ""), text.getText().toString());
    }

    @Test
    public void onlyValueEndingInTrueIsConsent() {
        // A stored value that does not end in true, such as true?, is not consent, so the policy
        // screen with tv_privacy appears again.
        save("true?");
        assertNotNull(launch().findViewById(R.id.tv_privacy));
    }

    @Test
    public void disagreeFinishesAndSavesNothing() {
        SplashActivity activity = launch();
        activity.findViewById(R.id.btn_disagree).performClick();
        assertTrue(activity.isFinishing());

        activity = launch();
        activity.findViewById(R.id.btn_agree).performClick();
        // Refusing in the confirmation dialog also finishes the screen and stores an empty string,
        // and the next launch shows the policy again.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_refuse).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("", saved());
        assertNotNull(launch().findViewById(R.id.tv_privacy));
    }

    @Test
    public void agreeShowsOneDialogThatBackCannotClose() {
        SplashActivity activity = launch();
        activity.findViewById(R.id.btn_agree).performClick();
        // A second tap on agree must not open another dialog: exactly one recorded dialog is still
        // showing.
        activity.findViewById(R.id.btn_agree).performClick();
        int showing = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            showing += dialog.isShowing() ? 1 : 0;
        }
        assertEquals(1, showing);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back is ignored, so the dialog stays until one of its buttons is pressed.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void confirmSavesConsentOpensGameAndInitialisesAds() {
        SplashActivity activity = launch();
        activity.findViewById(R.id.btn_agree).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_confirm).performClick();

        // Confirm stores true, starts MainActivity in a new task with everything above it cleared,
        // finishes the splash screen and initialises the ads. Destroying the activity then
        // dismisses the dialog.
        assertEquals("true", saved());
        Intent next = shadowOf(activity).peekNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        assertEquals(MainActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
        assertFalse(ShadowLog.getLogsForTag("TTAdManagerHolder").isEmpty());
        controller.pause().stop().destroy();
        assertFalse(dialog.isShowing());
    }

    /** Waits out the splash screen's 5 s Timer, then runs what the ad SDK posted. */
    private static void waitForSplashAd() throws InterruptedException {
        Thread.sleep(5500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashAdShowsAfterDelayAndClosingOpensGame() throws Exception {
        save("true");
        SplashActivity activity = launch();
        FrameLayout container = activity.findViewById(R.id.splash_container);
        assertFalse(ShadowLog.getLogsForTag("TTAdManagerHolder").isEmpty());
        // Draining the looper at once adds nothing, because the ad is requested only after the
        // delay.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, container.getChildCount());

        waitForSplashAd();
        assertEquals(1, container.getChildCount());
        String size = UIUtils.getScreenWidthInPx(activity) + "x" + UIUtils.getScreenHeightInPx(activity);
        // The splash slot is requested at the full screen size in pixels.
        assertEquals("加载广告位102722100 " + size, ShadowLog.getLogsForTag("TTAdNative").get(0).msg);
        // A tap is the skip that closes the ad; the screen then removes the view and opens the
        // game.
        container.getChildAt(0).performClick();
        assertEquals(0, container.getChildCount());
        assertEquals(MainActivity.class.getName(), started(activity));
    }

    @Test
    public void offlineSplashOpensGameAtOnceAndBackIsSwallowed() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        save("true");
        SplashActivity activity = launch();
        // Back is consumed (dispatchKeyEvent returns true) without finishing the screen, while
        // other keys are passed on (false).
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertFalse(activity.isFinishing());

        // Offline, the load fails once the delay is over, so the game opens with the container
        // still empty.
        waitForSplashAd();
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.splash_container)).getChildCount());
        assertEquals(MainActivity.class.getName(), started(activity));
    }
}
