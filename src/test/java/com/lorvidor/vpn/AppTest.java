/*
 * Robolectric tests that drive the app through its screens: the start-up report, the splash's
 * messages and hand-off to Home, both rating dialogs' routes, and the feedback screen against a
 * ReportServer on port 8787. Started activities are checked as intent URIs popped from the shadow
 * application. The main looper only advances when idle is called, so timed steps run under the
 * test's control. After each test the server is stopped and the VIP flag reset.
 */
package com.lorvidor.vpn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribeza.base.LastPanningGateways.AtopLegibleTranslates_2;
import com.lorvidor.vpn.common.more.feedback.FeedbackActivity;
import com.lorvidor.vpn.dialog.FiveStarDialogFragment;
import com.lorvidor.vpn.tool.rating.RatingDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import stub.BillingService;
import stub.ReportServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Store URI expected when a high rating is given.
     */
    private static final String STORE = "market://details?id=com.vpnbottle.melon.free.unblock.fast.vpna";
    /**
     * The feedback intent as toUri(0) writes it; its launch flag is the NEW_TASK flag that
     * StopsSliderLifetime adds.
     */
    private static final String FEEDBACK = "#Intent;launchFlags=0x10000000;component=com.lorvidor.vpn/.common.more.feedback.FeedbackActivity;end";
    /**
     * Start of Home's URI; tests append the expected extras and end.
     */
    private static final String HOME = "#Intent;component=com.lorvidor.vpn/.HomeActivity;";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by tests that need the server, so that stop can close it.
     */
    private ReportServer server;
    /**
     * The feedback screen built by sendFeedback, checked for finishing.
     */
    private Activity activity;

    @After
    public void stop() throws Exception {
        // Null when the test ran without a server.
        if (server != null) {
            server.stop();
        }
        // The flag is static in BillingService, so without this reset it would carry into the next
        // test.
        setVipOwned(false);
    }

    private static void setVipOwned(boolean owned) throws Exception {
        // The stub has no setter, so its private static field is written by reflection, with null
        // as the target.
        Field field = BillingService.class.getDeclaredField("vipOwned");
        field.setAccessible(true);
        field.set(null, owned);
    }

    private static void idle(long millis) {
        // Runs main-looper tasks due within millis of fake time; idle(0) runs only the tasks
        // already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String started() {
        // Each call consumes one started intent; null means nothing more was started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.toUri(0);
    }

    /** Starts an activity and waits until the report's reply has been handled on the main thread. */
    private static void startHome() throws InterruptedException {
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The looper stays idle until the network thread posts its reply; 500 sleeps of 10 ms cap
        // the wait at about 5 s.
        for (int i = 0; i < 500 && shadowOf(getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        // Runs the posted reply callback.
        idle(0);
    }

    @Test
    public void reportIsRetriedAfterFailureThenSentAtMostOnceInFiveMinutes() throws Exception {
        // No server runs yet, so this report fails.
        startHome();
        server = ReportServer.start(8787);
        // This launch retries the report and reaches the server.
        startHome();
        // A further launch within five minutes must send nothing.
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Leaves time for any further request to arrive.
        Thread.sleep(300);
        // Exactly one report, with an empty JSON object as its body.
        assertEquals("[/report {}]", server.received.toString());
    }

    /** Launches the app as its users do; Home must open once, after the messages, and the splash finish. */
    private String splashToHome(int... messages) throws Exception {
        // The launcher intent names the splash class, so the test starts the app as a user would.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();
        // Each message must be visible before 1.5 s of fake time moves on to the next one.
        for (int message : messages) {
            ViewGroup switcher = splash.findViewById(R.id.tv_sw_loading_info);
            // Robolectric's ViewAnimator keeps its own displayed index, so both views are looked at.
            String shown = ((TextView) switcher.getChildAt(0)).getText() + "|" + ((TextView) switcher.getChildAt(1)).getText();
            assertTrue(shown, shown.contains(app.getString(message)));
            idle(1500);
        }
        // Lets the splash's remaining delays run out so that it starts Home.
        idle(5000);
        String home = started();
        // A second started intent would mean Home opened twice.
        assertNull(started());
        assertTrue(splash.isFinishing());
        return home;
    }

    @Test
    public void splashShowsMessagesThenOpensHomeOnce() throws Exception {
        server = ReportServer.start(8787);
        // A first launch passes a launch-source int extra, which toUri writes with the i. prefix.
        assertEquals(HOME + "i.home_activity_launch_src=11010;end", splashToHome(R.string.splash_loading_msg_1,
                R.string.splash_loading_msg_2, R.string.splash_loading_msg_3));
    }

    @Test
    public void laterSplashLaunchesMarkTheAdUnlessVip() throws Exception {
        // Uses up the first launch, so the following ones count as later launches.
        splashToHome();
        // A later launch adds a boolean ad-action extra.
        assertEquals(HOME + "B.key_extra_ad_action=true;end", splashToHome());
        setVipOwned(true);
        // A later launch by a VIP owner carries no extras.
        assertEquals(HOME + "end", splashToHome());
    }

    private Dialog showFiveStar() {
        // Home hosts the dialog fragment; idle(0) runs the pending transaction so that getDialog
        // returns the shown dialog.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FiveStarDialogFragment fragment = FiveStarDialogFragment.showDialog(home, home.getSupportFragmentManager());
        idle(0);
        return fragment.getDialog();
    }

    private Dialog tapFiveStar(int star) {
        Dialog dialog = showFiveStar();
        // The stars share one parent in order, so child star - 1 is the tapped star.
        ViewGroup stars = (ViewGroup) dialog.findViewById(R.id.one_call_result_imageView).getParent();
        stars.getChildAt(star - 1).performClick();
        // After a tap, every star is disabled and the first star of them show as selected; for
        // example, star 2 fills children 0 and 1.
        for (int i = 0; i < 5; i++) {
            ImageView view = (ImageView) stars.getChildAt(i);
            assertFalse(view.isEnabled());
            assertEquals(i < star ? R.mipmap.melon_ic_star_selected : R.mipmap.melon_ic_star_unselected,
                    shadowOf(view.getDrawable()).getCreatedFromResId());
        }
        // A tap must store rated as true.
        assertTrue(AtopLegibleTranslates_2.preferences().getBoolean("rated", false));
        // The dialog closes after a delay, which 500 ms covers.
        idle(500);
        return dialog;
    }

    @Test
    public void fiveStarDialogRoutesHighAndLowRatings() {
        // Five stars close the dialog, open the store and show the rating hint.
        assertFalse(tapFiveStar(5).isShowing());
        assertEquals(STORE, started());
        assertEquals(app.getString(R.string.rating_guide), ShadowToast.getTextOfLatestToast());
        // Two stars open the feedback screen instead.
        assertFalse(tapFiveStar(2).isShowing());
        assertEquals(FEEDBACK, started());
    }

    @Test
    public void fiveStarDialogClosesOnlyByItsButton() {
        Dialog dialog = showFiveStar();
        // Back must not close the dialog.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // Close tapped right after a star must dismiss the dialog, and the star's pending route
        // must start nothing.
        dialog.findViewById(R.id.five_call_result_imageView).performClick();
        dialog.findViewById(R.id.star_close_btn).performClick();
        assertFalse(dialog.isShowing());
        idle(500);
        assertNull(started());
    }

    @Test
    public void ratingDialogRoutesEachRatingAndDismisses() {
        // One dialog is shown three times: a high star routes to the store, a low star to feedback
        // and close to nothing, and each tap closes the dialog at once.
        RatingDialog dialog = new RatingDialog(Robolectric.buildActivity(HomeActivity.class).setup().get());
        int[] taps = {R.id.five_call_result_imageView, R.id.one_call_result_imageView, R.id.star_close_btn};
        String[] routes = {STORE, FEEDBACK, null};
        for (int i = 0; i < taps.length; i++) {
            dialog.show();
            dialog.findViewById(taps[i]).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(routes[i], started());
        }
    }

    /** Opens the feedback screen as the rating dialogs do; returns the toast after sending. */
    private String sendFeedback(String text) throws InterruptedException {
        // Opened with the application context, as the dialogs do; the captured intent is then
        // built into the real screen.
        FeedbackActivity.StopsSliderLifetime(app);
        activity = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((EditText) activity.findViewById(R.id.feedback_text)).setText(text);
        activity.findViewById(R.id.feedback_send).performClick();
        // Polls up to 500 times, running the looper after each 10 ms sleep, until the reply's
        // toast appears.
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            idle(0);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void feedbackReachesServerAndScreenCloses() throws Exception {
        server = ReportServer.start(8787);
        // Surrounding spaces must be trimmed from the sent content.
        assertEquals(app.getString(R.string.feedback_thanks), sendFeedback(" Faster servers "));
        assertTrue(server.received.contains("/feedback {\"content\":\"Faster servers\"}"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFeedbackSendsNothing() throws Exception {
        server = ReportServer.start(8787);
        // Text of spaces alone counts as empty.
        assertEquals(app.getString(R.string.feedback_empty), sendFeedback(" "));
        Thread.sleep(300);
        // Only the report is recorded, so no feedback request reached the server.
        assertEquals("[/report {}]", server.received.toString());
    }

    @Test
    public void failedFeedbackKeepsScreen() throws Exception {
        // No server runs, so the connection fails, the reply keeps code -1 and the failure toast
        // shows.
        assertEquals(app.getString(R.string.feedback_failed), sendFeedback("Hello"));
        assertFalse(activity.isFinishing());
    }
}
