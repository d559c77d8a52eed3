package com.lorlevex.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.lorlevex.TestServer;
import com.lorlevex.localization.LanguageStore;
import com.lorlevex.widget.LorleVexButton;
import com.lorlevex.widget.LorleVexPopup;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The SDK's server jobs against the ad server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SdkCoreTest {

    private Application app;
    /**
     * JUnit makes a new instance for each test, so this holds the default locale as it was before
     * that test's body ran.
     */
    private final Locale locale = Locale.getDefault();

    @BeforeClass
    public static void server() throws Exception {
        // Reuses a server that already answers, so other test classes in the same run share one
        // process.
        TestServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // Must come before any SDK call, so that no earlier test's cached image store, language
        // store or init task is reused, and tracking and downloads finish before their calls
        // return.
        TestServer.resetSdk();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    @Test
    public void installIsSentOnceAndOpenEachTime() throws Exception {
        // The same key twice, yet the expected list below holds a single APP_INSTALL, so a
        // repeated install report is not sent again; APP_OPEN is sent on each call.
        LorleVexUtils.trackAppInstall(app, "core-install");
        LorleVexUtils.trackAppInstall(app, "core-install");
        LorleVexUtils.trackAppOpen(app, "core-install");
        // The key "core-install" is used by no other test, so the server's log for it holds only
        // these calls, in order.
        assertEquals(Arrays.asList("APP_INSTALL com.zenralin.formula10", "APP_OPEN"),
                TestServer.events("core-install"));
    }

    @Test
    public void campaignStatsComeFromTheServer() {
        CampaignStats stats = LorleVexUtils.requestCampaignStats("formula10");
        assertEquals(3, stats.getTotal());
        assertEquals(2, stats.getNewCount());
    }

    @Test
    public void campaignStatsAreNullForAReplyWithoutInfo() {
        // A reply with no campaign info yields null rather than stats filled with zeros.
        assertNull(LorleVexUtils.requestCampaignStats("no-such-app"));
    }

    @Test
    public void iconsAreDownloadedOnceAndThenReadFromFiles() throws Exception {
        // The request log spans the whole run, so the check below is relative to this count, not
        // absolute.
        int before = TestServer.requests("/SDKFiles/android_icons_1.2.zip");
        ImageCache cache = ImageCache.getInstance(app);
        // The first load fetches and unpacks the archive; both files checked next exist
        // afterwards, so more than the requested icon is unpacked.
        assertNotNull(cache.loadButtonDrawable(app, ButtonType.BTN_LIKE_ALT));
        assertTrue(new File(app.getFilesDir(), "btn_like_alt.png").exists());
        assertTrue(new File(app.getFilesDir(), "adlist_button_80x60.png").exists());
        // No descriptor is still open for writing into the files folder, so every unpacked file's
        // output was closed.
        assertEquals(0, openForWriting(app.getFilesDir()));
        assertNotNull(cache.loadButtonDrawable(app, ButtonType.BTN_SHARE));
        // A different icon after the first load raises the archive count by exactly one, so it was
        // read from the files already unpacked.
        assertEquals(before + 1, TestServer.requests("/SDKFiles/android_icons_1.2.zip"));
    }

    @Test
    public void languageFileShowsTheQueuedButtonInTheDeviceLanguage() throws Exception {
        List<Runnable> pending = new ArrayList<Runnable>();
        // Overrides resetSdk's inline executor: AsyncTasks are only queued, so the button can be
        // checked before its language file has loaded.
        ShadowPausedAsyncTask.overrideExecutor(pending::add);
        Locale.setDefault(new Locale("ru"));
        LorleVexButton button = button();

        button.updateText();
        // While the language task waits in the queue, the button has empty text and stays hidden.
        assertEquals("", button.getText());
        assertEquals(View.GONE, button.getVisibility());

        // The first queued task is the language load; idling the main looper then lets its posted
        // result reach the button.
        pending.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, button.getVisibility());
        // With the default locale Russian, the button text is the Russian entry, its two parts
        // joined by a comma.
        assertEquals("Бесплатные приложения,Спецпредложения", button.getText());
        assertNotNull(button.getParent());

        Locale.setDefault(Locale.GERMAN);
        // The store reads the default locale at each lookup, not at load time; German gets the
        // English text.
        assertEquals("Free apps,Special offers", LanguageStore.getInstance(app).getLocalizedText(button));
    }

    /** How many of this process's file descriptors are open for writing only, into the folder. */
    private static int openForWriting(File folder) throws Exception {
        // Each entry in /proc/self/fd is a symlink to the file behind one descriptor, so this only
        // works on Linux.
        int count = 0;
        for (File fd : new File("/proc/self/fd").listFiles()) {
            try {
                Path file = Files.readSymbolicLink(fd.toPath());
                // The second line of the matching fdinfo entry is "flags:" followed by the open
                // flags in octal.
                String flags = Files.readAllLines(Paths.get("/proc/self/fdinfo", fd.getName())).get(1);
                // The low two bits are the access mode: 0 read-only, 1 write-only, 2 read-write;
                // e.g. flags 0100001 give 1 and are counted.
                if (file.startsWith(folder.toPath()) && (Integer.parseInt(flags.split("\\s+")[1], 8) & 3) == 1) {
                    // Read-write descriptors are left out, since only write-only opens match.
                    count++;
                }
            } catch (NoSuchFileException closedMeanwhile) {
            }
        }
        return count;
    }

    static LorleVexButton button() throws Exception {
        // A fully set-up activity is needed so the popup and button have a window to attach to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LorleVexPopup popup = new LorleVexPopup(activity, (AttributeSet) null);
        activity.setContentView(popup);
        // The sliding config asks for a bottom edge, the right-bottom position and a 200 by 50
        // size; "core-lang" is used by no other test.
        return new LorleVexButton(activity, popup, new JSONObject("{\"type\":\"sliding\",\"edge\":\"bottom\","
                + "\"position\":\"right_bottom\",\"size\":[200,50],\"child_size\":[200,50],"
                + "\"first_icon\":\"BTN_SLIDING_BOTTOM\"}"), "core-lang", false);
    }
}
