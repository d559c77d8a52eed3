package com.lorlevex.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlevex.LorleVexInboxActivity;
import com.lorlevex.TestServer;
import com.lorlevex.animation.SlideDirection;
import com.lorlevex.view.RotatingTextView;
import com.zenralin.formula10.MyActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The popup button, from the app's start, against the ad server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PopupTest {

    @BeforeClass
    public static void server() throws Exception {
        TestServer.start();
    }

    @Before
    public void setUp() throws Exception {
        TestServer.resetSdk();
    }

    /**
     * The log only grows, so entries past the snapshot's size are the new ones; e.g. 4 before and
     * 6 now gives the last two.
     */
    private static List<String> newEvents(List<String> before) throws Exception {
        List<String> now = TestServer.events("formula10");
        return now.subList(before.size(), now.size());
    }

    private static LorleVexButton shownButton(Activity activity) throws Exception {
        // Only direct children of the content view are checked; a button nested deeper is not
        // found.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return TestServer.await(() -> {
            for (int i = 0; i < content.getChildCount(); i++) {
                if (content.getChildAt(i) instanceof LorleVexButton) {
                    return (LorleVexButton) content.getChildAt(i);
                }
            }
            // Null keeps await polling; after about 8 s await itself returns null.
            return null;
        });
    }

    /** An activity holding a popup made in code for the app key. */
    private static LorleVexButton popupOf(String appKey) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LorleVexPopup popup = new LorleVexPopup(activity, appKey);
        activity.setContentView(popup);
        return shownButton(activity);
    }

    /**
     * Depth-first and in child order; a matching ViewGroup is both added and searched, and the
     * same list is filled and returned.
     */
    private static <T extends View> List<T> viewsOf(ViewGroup group, Class<T> type, List<T> found) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof ViewGroup) {
                viewsOf((ViewGroup) child, type, found);
            }
        }
        return found;
    }

    @Test
    public void frameInflatedFromALayoutHasNoButtonAndStaysEmpty() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A frame built from an empty attribute set starts no button and has no children.
        assertEquals(0, new LorleVexFrame(activity, Robolectric.buildAttributeSet().build()).getChildCount());
    }

    @Test
    public void firstStartSendsInstallAndOpenLaterStartsOnlyOpen() throws Exception {
        List<String> before = TestServer.events("formula10");
        Robolectric.buildActivity(MyActivity.class).setup();
        // The first start of the app's activity sends both events, install first.
        assertEquals(Arrays.asList("APP_INSTALL com.zenralin.formula10", "APP_OPEN"), newEvents(before));

        // resetSdk clears the in-memory singletons, but the install is not reported again on the
        // next start.
        TestServer.resetSdk();
        before = TestServer.events("formula10");
        Robolectric.buildActivity(MyActivity.class).setup();
        assertEquals(Arrays.asList("APP_OPEN"), newEvents(before));
    }

    @Test
    public void edgePopupShowsItsTextPartByPart() throws Exception {
        MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
        LorleVexButton button = shownButton(activity);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) button.getLayoutParams();
        // The button sits at the right-bottom corner and is 200 wide, as its config sets.
        assertEquals(Gravity.RIGHT | Gravity.BOTTOM, params.gravity);
        assertEquals(200, params.width);
        // The first rotating text view in depth-first order holds the popup's text.
        TextView text = viewsOf(button, RotatingTextView.class, new ArrayList<RotatingTextView>()).get(0);
        assertEquals("Free apps", text.getText().toString());
        assertNotNull(text.getAnimation());
        // Six seconds of looper time moves the text from its first part to the next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("Special offers", text.getText().toString());
    }

    @Test
    public void tapOnTheButtonOpensTheInbox() throws Exception {
        MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
        // A click starts the inbox activity, which Robolectric records instead of launching.
        shownButton(activity).performClick();
        Intent inbox = shadowOf(activity).getNextStartedActivity();
        assertEquals(LorleVexInboxActivity.class.getName(), inbox.getComponent().getClassName());
        assertEquals("formula10", inbox.getStringExtra("app_key"));
        // The popup flag is true and test false; each default is the opposite value, so the extras
        // must really be present.
        assertTrue(inbox.getBooleanExtra("popup", false));
        assertFalse(inbox.getBooleanExtra("test", true));
    }

    @Test
    public void rotatingPopupFlipsBetweenItsTwoIcons() throws Exception {
        // Frames only as the clock moves, so that the endless flip lets the looper go idle; the
        // flip's animation ends are then played through its listener.
        ShadowChoreographer.setPaused(true);
        // With frames paused, the main looper only draws as its clock advances, and the endless
        // flip does not keep it busy.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(15));
        LorleVexButton button = popupOf("formula10-rotating");
        assertEquals(Gravity.RIGHT | Gravity.TOP, ((FrameLayout.LayoutParams) button.getLayoutParams()).gravity);
        List<ImageView> icons = viewsOf(button, ImageView.class, new ArrayList<ImageView>());
        // The two icons are told apart by their centre pixel's colour, red for the first and
        // orange for the second.
        ImageView first = icons.get(0), second = icons.get(1);
        assertTrue(TestServer.showsIcon(first, 0xFFE53935));
        assertTrue(TestServer.showsIcon(second, 0xFFFB8C00));

        Animation turnOut = first.getAnimation();
        Field listenerField = Animation.class.getDeclaredField("mListener");
        listenerField.setAccessible(true);
        // Animation keeps its listener in the private mListener field; the same listener serves
        // each step of the flip, so calling it stands in for the animation running.
        Animation.AnimationListener flip = (Animation.AnimationListener) listenerField.get(turnOut);
        flip.onAnimationStart(turnOut);
        // At the start of the turn-out the first icon still shows and the second is hidden.
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(View.GONE, second.getVisibility());
        flip.onAnimationEnd(turnOut);
        // The swap is applied once the main looper runs its posted work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15));
        assertEquals(View.GONE, first.getVisibility());
        assertEquals(View.VISIBLE, second.getVisibility());

        // The turn-in runs on the second icon, which then turns out again; that whole cycle brings
        // the first icon back.
        Animation turnIn = second.getAnimation();
        flip.onAnimationStart(turnIn);
        flip.onAnimationEnd(turnIn);
        Animation secondOut = second.getAnimation();
        flip.onAnimationStart(secondOut);
        flip.onAnimationEnd(secondOut);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15));
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(View.GONE, second.getVisibility());
    }

    @Test
    public void defaultPopupShowsItsIcon() throws Exception {
        LorleVexButton button = popupOf("formula10-default");
        // The default popup sits at the left-bottom corner with a single icon, blue at its centre.
        assertEquals(Gravity.LEFT | Gravity.BOTTOM, ((FrameLayout.LayoutParams) button.getLayoutParams()).gravity);
        List<ImageView> icons = viewsOf(button, ImageView.class, new ArrayList<ImageView>());
        assertEquals(1, icons.size());
        assertTrue(TestServer.showsIcon(icons.get(0), 0xFF1E88E5));
    }

    @Test
    public void noSecondInitWhileOneRunsOrWithoutNetwork() throws Exception {
        List<Runnable> pending = new ArrayList<Runnable>();
        // Tasks are queued instead of run, so a second init request can be caught while the first
        // is still pending.
        ShadowPausedAsyncTask.overrideExecutor(pending::add);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LorleVexPopup popup = new LorleVexPopup(activity, "formula10");
        int queued = pending.size();
        // The same key while an init is queued adds no task.
        popup.setAppKey("formula10");
        assertEquals(queued, pending.size());

        int inits = TestServer.requests("/init");
        for (Runnable task : pending) {
            task.run();
        }
        // Running everything queued hits /init once, counted against the server's total from
        // before.
        assertEquals(inits + 1, TestServer.requests("/init"));

        // Puts the inline executor back, so an init would run at once and reach the count below.
        TestServer.resetSdk();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE);
        // With no active network the popup does not send an init, and the count stays the same.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        new LorleVexPopup(activity, "formula10");
        assertEquals(inits + 1, TestServer.requests("/init"));
    }

    @Test
    public void slideDirectionsMoveOnTheirOwnAxis() {
        // The values are fromX, toX, fromY, toY: sliding in from the bottom moves only on Y, from
        // 100 to 0.
        assertEquals(Arrays.asList(0, 0, 100, 0), Arrays.asList(SlideDirection.SLIDE_BOTTOM_IN.getFromX(),
                SlideDirection.SLIDE_BOTTOM_IN.getToX(), SlideDirection.SLIDE_BOTTOM_IN.getFromY(),
                SlideDirection.SLIDE_BOTTOM_IN.getToY()));
        // Sliding out to the left moves only on X, from 0 to -100.
        assertEquals(Arrays.asList(0, -100, 0, 0), Arrays.asList(SlideDirection.SLIDE_LEFT_OUT.getFromX(),
                SlideDirection.SLIDE_LEFT_OUT.getToX(), SlideDirection.SLIDE_LEFT_OUT.getFromY(),
                SlideDirection.SLIDE_LEFT_OUT.getToY()));
    }
}
