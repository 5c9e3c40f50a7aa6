/*
 * Robolectric tests drive the app's splash and message screens through clicks and key events, then
 * check the text shown, the intents started, the exit dialog and how many interstitials were
 * shown. Interstitials are counted from log lines tagged InterstitialAd, which the ad class writes
 * on each show(). The helpers share one rule: open() idles the main looper so the interstitial
 * load posted there has finished before any tap is made.
 */
package evravik.rakshabandhan.sister.wishes.sms;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import evravik.rakshabandhan.sister.wishes.sms.addmanager.AddManager;

@RunWith(RobolectricTestRunner.class)
public class RakshaTest {
    /**
     * Message texts from resources; a freshly opened message screen is expected to show index 0.
     */
    final String[] sms = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.newsms);

    /** Starts the app from its launcher intent and taps into the messages. */
    @Test
    public void launcherOpensSplashWithBannerAndTapOpensFirstMessage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The splash class is taken from the launcher intent's component, so the test starts
        // whichever activity the manifest marks as launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        assertEquals("Ad", text(splash, R.id.banner2));
        splash.findViewById(R.id.splash).performClick();
        assertTrue(splash.isFinishing());
        // Robolectric only records the activity the splash starts, so the recorded intent is used
        // to build the message screen by hand.
        Activity messages = Robolectric.buildActivity(RakshaActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        System.out.println("RakshaActivity shows: " + text(messages, R.id.tv));
        assertEquals(sms[0], text(messages, R.id.tv));
    }

    @Test
    public void nextAndBackWrapAroundAtBothEnds() {
        Activity activity = open();
        int[] taps = {R.id.back, R.id.back, R.id.next, R.id.next, R.id.next};
        // Starting at index 0, back gives length-1 and then length-2, next returns to length-1,
        // then wraps to 0 and moves on to 1.
        int[] shown = {sms.length - 1, sms.length - 2, sms.length - 1, 0, 1};
        for (int tap = 0; tap < taps.length; tap++) {
            activity.findViewById(taps[tap]).performClick();
            assertEquals(sms[shown[tap]], text(activity, R.id.tv));
        }
    }

    @Test
    public void everySixthTapOfNextOrBackShowsTheLoadedInterstitial() {
        Activity activity = open();
        // Next and back alternate, so both buttons feed one shared tap count; integer division
        // tap/6 expects 0 shows for taps 1–5, 1 for taps 6–11 and 2 at tap 12.
        for (int tap = 1; tap <= 12; tap++) {
            activity.findViewById(tap % 2 == 0 ? R.id.next : R.id.back).performClick();
            assertEquals(tap / 6, interstitialsShown());
        }
        // A new manager's load has not run on the looper, so the assertion expects no further
        // shown interstitial.
        AddManager notLoaded = new AddManager(activity);
        notLoaded.showInterstitial();
        assertEquals(2, interstitialsShown());
    }

    @Test
    public void shareSendsTheMessageOnScreen() {
        Activity activity = open();
        activity.findViewById(R.id.next).performClick();
        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(sms[1], send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backKeyOpensExitDialogWhoseCancelStaysAndConfirmFinishesOtherKeysPassOn() {
        Activity activity = open();
        // Returning false means a key other than back is passed on rather than consumed.
        assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        AlertDialog dialog = pressBack(activity);
        assertEquals("RakshaBandhan", shadowOf(dialog).getTitle().toString());
        assertEquals("Do you want to Exit ?", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        // Here the positive button is the stay choice: the dialog closes, the activity keeps
        // running and one interstitial is shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted to the main looper, such as the dismissal, before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(1, interstitialsShown());
        // The negative button confirms the exit, finishing the activity and showing a second
        // interstitial.
        pressBack(activity).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(2, interstitialsShown());
    }

    private static Activity open() {
        Activity activity = Robolectric.buildActivity(RakshaActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static AlertDialog pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back must only raise the dialog; the latest dialog Robolectric saw is the one just
        // opened.
        assertFalse(activity.isFinishing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static long interstitialsShown() {
        // Only lines whose message holds this ad unit id are counted, so shows for other units are
        // left out.
        return ShadowLog.getLogsForTag("InterstitialAd").stream()
                .filter(log -> log.msg.contains("ca-app-pub-0000000000000000/0000000000")).count();
    }
}
