/*
 * Robolectric tests that open the inbox activity with a fresh app key, follow its first ad link to
 * the ad page, and check views by numeric id, the static ActionState and the events TestServer
 * records. setUp resets the SDK through TestServer and sets the Android ID before each test. Every
 * ad-page test enters LorleVexAdViewActivity through tapAd, which takes the same path as a tapped
 * link.
 */
package com.lorlevex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The inbox and the ad page, driven as a user would, against the ad server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdPagesTest {

    /**
     * ARGB colours passed to TestServer.showsIcon; the tests treat gray as unset, green as liked
     * and red as disliked.
     */
    private static final int GREEN = 0xFF43A047, RED = 0xFFE53935, GRAY = 0xFF9E9E9E;
    private LorleVexInboxActivity inbox;
    private String adLink;
    /**
     * JUnit makes a new instance for each test, and the nanosecond clock gives each instance a
     * different key, so each test reads only its own recorded events.
     */
    private final String key = "pages-" + System.nanoTime();

    @BeforeClass
    public static void server() throws Exception {
        // Starts the server once for the whole class; every test's requests and events go to it.
        TestServer.start();
    }

    @Before
    public void setUp() throws Exception {
        TestServer.resetSdk();
        // Sets the device's android_id, which adLinkOpensTheAdPageWithTheAndroidId expects to see
        // in the ad page's address.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "dev42");
        inbox = openInbox(true, true);
        // Fetches the inbox page straight from the server and keeps its first href as the ad link;
        // setUp fails at the next line if the page has none.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(TestServer.get("/inbox?app_key=" + key));
        assertTrue(link.find());
        adLink = link.group(1);
    }

    private LorleVexInboxActivity openInbox(boolean popup, boolean test) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LorleVexInboxActivity.class)
                .putExtra("app_key", key).putExtra("popup", popup).putExtra("test", test);
        // setup() drives create, start and resume, so the inbox has already asked its web view to
        // load the page when this returns.
        return Robolectric.buildActivity(LorleVexInboxActivity.class, intent).setup().get();
    }

    /** Taps the first ad link of the inbox page and opens the ad page it starts. */
    private ActivityController<LorleVexAdViewActivity> tapAd() {
        WebView page = inbox.findViewById(5);
        // Calling the client directly does what tapping the link would: it must claim the link by
        // returning true and start the ad page instead of loading it in the inbox.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, adLink));
        Intent started = shadowOf(inbox).getNextStartedActivity();
        assertEquals(LorleVexAdViewActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(LorleVexAdViewActivity.class, started).setup();
    }

    @Test
    public void inboxOpensItsPageAndItsModesButtonClosesIt() {
        WebView page = inbox.findViewById(5);
        // Test mode appends &test=1 to the address, filling the second %s of Endpoints.INBOX_URL.
        assertEquals(TestServer.URL + "/inbox?app_key=" + key + "&test=1", shadowOf(page).getLastLoadedUrl());
        // Popup mode hides view 19 and shows view 3, and plain mode does the reverse; clicking
        // whichever one is visible finishes the inbox.
        assertEquals(View.GONE, inbox.findViewById(19).getVisibility());
        assertEquals(View.VISIBLE, inbox.findViewById(3).getVisibility());
        inbox.findViewById(3).performClick();
        assertTrue(inbox.isFinishing());

        LorleVexInboxActivity plain = openInbox(false, false);
        assertEquals(TestServer.URL + "/inbox?app_key=" + key, shadowOf((WebView) plain.findViewById(5)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, plain.findViewById(19).getVisibility());
        assertEquals(View.GONE, plain.findViewById(3).getVisibility());
        plain.findViewById(19).performClick();
        assertTrue(plain.isFinishing());
    }

    @Test
    public void inboxProgressBarGoesWhenThePageHasLoaded() {
        WebView page = inbox.findViewById(5);
        // onPageFinished is called by hand to mark the load; InboxWebViewClient then finds view 20
        // from the root view and hides it.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, inbox.findViewById(20).getVisibility());
    }

    @Test
    public void adLinkOpensTheAdPageWithTheAndroidId() {
        LorleVexAdViewActivity ad = tapAd().get();
        assertEquals(ActionType.VIEW, ActionState.getActionType());
        // Any device_id=null in the served link is replaced by the Android ID that setUp wrote.
        assertEquals(adLink.replace("device_id=null", "device_id=dev42"),
                shadowOf((WebView) ad.findViewById(9)).getLastLoadedUrl());
        assertFalse(ad.isFinishing());
    }

    @Test
    public void adLinkWithAPercentSignThatIsNoEscapeOpensTheAdPage() {
        // A trailing % that starts no valid escape must not stop the ad page; it still opens and
        // reads adid 101 from the link.
        adLink += "&note=100%";
        LorleVexAdViewActivity ad = tapAd().get();
        assertEquals("101", ad.adData.get("adid"));
        assertFalse(ad.isFinishing());
    }

    @Test
    public void likeAndDislikeToggleAndAreSentWithTheViewTime() throws Exception {
        ActivityController<LorleVexAdViewActivity> controller = tapAd();
        LorleVexAdViewActivity ad = controller.get();
        View like = ad.findViewById(13), dislike = ad.findViewById(12);
        // Like starts gray and turns green when tapped; a dislike afterwards turns dislike red and
        // sets like back to gray, leaving only disliked set.
        assertTrue(TestServer.showsIcon(like, GRAY));

        like.performClick();
        assertTrue(TestServer.showsIcon(like, GREEN));
        dislike.performClick();
        assertTrue(TestServer.showsIcon(dislike, RED));
        assertTrue(TestServer.showsIcon(like, GRAY));
        assertTrue(ad.disliked && !ad.liked);

        WebView page = ad.findViewById(9);
        // start is taken before the view timer begins, so the elapsed whole seconds are an upper
        // bound on the reported time; after the 1.2 s sleep, seconds is at least 1, so a report of
        // 1 passes.
        long start = System.currentTimeMillis();
        shadowOf(page).getWebViewClient().onPageFinished(page, adLink);
        Thread.sleep(1200);
        // Pausing and stopping the ad page sends its events: the view time first, then the
        // dislike, both tagged with ad 101 and its token. The undone like is not sent.
        controller.pause().stop();
        long seconds = (System.currentTimeMillis() - start) / 1000;
        List<String> events = TestServer.events(key);
        Matcher viewTime = Pattern.compile("AD_VIEWTIME (\\d+) 101 tok-101").matcher(events.get(0));
        assertTrue(viewTime.matches());
        int viewed = Integer.parseInt(viewTime.group(1));
        assertTrue(viewed >= 1 && viewed <= seconds);
        assertEquals("AD_DISLIKE 101 tok-101", events.get(1));
        assertEquals(2, events.size());
    }

    @Test
    public void likeTappedTwiceIsOffAndNotSent() throws Exception {
        ActivityController<LorleVexAdViewActivity> controller = tapAd();
        // Views 17 and 13 each toggle the like, so the two clicks leave it off, and no event is
        // recorded at pause and stop.
        controller.get().findViewById(17).performClick();
        controller.get().findViewById(13).performClick();
        assertFalse(controller.get().liked);
        controller.pause().stop();
        assertTrue(TestServer.events(key).isEmpty());
    }

    @Test
    public void shareOpensTheChooserAndComingBackSendsTheShare() throws Exception {
        LorleVexAdViewActivity ad = tapAd().get();
        // View 14 sets the SHARE action and starts a chooser for a result; the send intent wrapped
        // inside it carries the share text with the ad's share address.
        ad.findViewById(14).performClick();
        assertEquals(ActionType.SHARE, ActionState.getActionType());
        ShadowActivity.IntentForResult chooser = shadowOf(ad).getNextStartedActivityForResult();
        Intent send = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Calculator Pro " + TestServer.URL + "/ad/101?share", send.getStringExtra(Intent.EXTRA_TEXT));

        // Delivering the chooser's result sets the action back to VIEW and records exactly one
        // AD_SHARE event.
        shadowOf(ad).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertEquals(ActionType.VIEW, ActionState.getActionType());
        assertEquals(Arrays.asList("AD_SHARE 101 tok-101"), TestServer.events(key));
    }

    @Test
    public void backGoesBackInThePageElseToTheInbox() {
        LorleVexAdViewActivity ad = tapAd().get();
        WebView page = ad.findViewById(9);
        // With two history entries, the back button (view 11) goes back once inside the page
        // instead of leaving it.
        shadowOf(page).pushEntryToHistory(adLink);
        shadowOf(page).pushEntryToHistory(TestServer.URL + "/ad/102");
        ad.findViewById(11).performClick();
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(ad.isFinishing());

        // Once the page has stepped back, the back key sets INBOX and finishes the ad page while
        // the inbox stays open.
        assertTrue(ad.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(ActionType.INBOX, ActionState.getActionType());
        assertTrue(ad.isFinishing());
        assertFalse(inbox.isFinishing());
    }

    @Test
    public void inboxButtonReturnsToTheInbox() {
        LorleVexAdViewActivity ad = tapAd().get();
        // Clicking view 8 sets INBOX and finishes the ad page, as InboxClickListener does.
        ad.findViewById(8).performClick();
        assertEquals(ActionType.INBOX, ActionState.getActionType());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void phoneLinkKeepsThePageOpenWhileLeavingClosesBothPages() {
        ActivityController<LorleVexAdViewActivity> controller = tapAd();
        LorleVexAdViewActivity ad = controller.get();
        WebView page = ad.findViewById(9);
        // A tel: link is claimed, sets TEL and starts a view intent with the same data; with TEL
        // set, pausing leaves the ad page open.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tel:+10000000101"));
        assertEquals(ActionType.TEL, ActionState.getActionType());
        assertEquals("tel:+10000000101", shadowOf(ad).getNextStartedActivity().getDataString());
        controller.pause();
        assertFalse(ad.isFinishing());

        controller.resume();
        // After the action goes back to DEFAULT, the next pause finishes both the ad page and the
        // inbox.
        ActionState.setActionType(ActionType.DEFAULT);
        controller.pause();
        assertTrue(ad.isFinishing());
        assertTrue(inbox.isFinishing());
    }
}
