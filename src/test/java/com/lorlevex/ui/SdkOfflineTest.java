package com.lorlevex.ui;

import static org.junit.Assert.*;

import android.app.Application;

import com.lorlevex.ActionState;
import com.lorlevex.SdkState;
import com.lorlevex.TestServer;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's own hosts, which cannot be reached from here (run without the server setting). */
@RunWith(RobolectricTestRunner.class)
public class SdkOfflineTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestServer.resetSdk();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void campaignStatsFailureGivesNullAndEnablesTheSdk() {
        // DISABLED is set first so the assertion below shows the failure itself switches the SDK
        // back on.
        ActionState.setSdkState(SdkState.DISABLED);
        assertNull(LorleVexUtils.requestCampaignStats("formula10"));
        assertEquals(SdkState.ENABLED, ActionState.getSdkState());
    }

    @Test
    public void iconHostNotFoundStopsTheDownloads() throws Exception {
        ImageCache cache = ImageCache.getInstance(app);
        // The icon host cannot be resolved, so no drawable comes back.
        assertNull(cache.loadButtonDrawable(app, ButtonType.BTN_LIKE));
        Field offline = ImageCache.class.getDeclaredField("offline");
        offline.setAccessible(true);
        // The private offline flag, read through reflection, is set after the failure, so later
        // loads know not to try the host.
        assertTrue(offline.getBoolean(cache));
    }
}
