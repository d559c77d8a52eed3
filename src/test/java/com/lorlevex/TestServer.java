package com.lorlevex;


import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Runs the ad server stand-in from stubs/ at the address of the "lorlevex.server" setting, and
 * puts the SDK's process-wide state back as at a process start.
 */
public final class TestServer {

    /**
     * Read once when the class loads. It must end in ":port", because start takes the port from
     * after the last colon.
     */
    static final String URL = System.getProperty("lorlevex.server");
    private static Process process;

    /** Starts the server unless it already answers; it ends with the JVM. */
    public static synchronized void start() throws Exception {
        // A server already answering at the address is reused, so several test classes can each
        // call start. In that case this call does not set process, and stop would act on whatever
        // process holds.
        if (answers()) {
            return;
        }
        String port = URL.substring(URL.lastIndexOf(':') + 1);
        // Launches the single source file with the same JDK's java, with output and errors going
        // to target/adserver.log.
        process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/AdServer.java", port)
                .redirectErrorStream(true).redirectOutput(new File("target/adserver.log")).start();
        // The server is ended even when stop is never called.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        // Polls for up to 300 × 100 ms, about 30 s. If the server still does not answer, start
        // returns without error and the first request of a test fails instead.
        for (int i = 0; i < 300 && !answers(); i++) {
            Thread.sleep(100);
        }
    }

    public static synchronized void stop() throws Exception {
        process.destroy();
        process.waitFor();
    }

    /**
     * Any failure counts as not answering, including a refused connection, a bad URL or a status
     * of 400 or more.
     */
    private static boolean answers() {
        try {
            get("/requests");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the body as UTF-8. A status of 400 or more throws from getInputStream.
     */
    public static String get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(URL + path).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The events that arrived for an app key, each as "TYPE value value...". */
    public static List<String> events(String appKey) throws Exception {
        // The server returns the events of every app key, so they are filtered here.
        JSONArray all = new JSONArray(get("/events"));
        List<String> found = new ArrayList<String>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject event = all.getJSONObject(i);
            if (appKey.equals(event.getString("app_key"))) {
                StringBuilder text = new StringBuilder(event.getString("event"));
                JSONArray values = event.getJSONArray("values");
                for (int j = 0; j < values.length(); j++) {
                    text.append(' ').append(values.getString(j));
                }
                found.add(text.toString());
            }
        }
        return found;
    }

    /** How many requests so far asked for the path. */
    public static int requests(String path) throws Exception {
        int count = 0;
        // Counts a line only when it ends with a space and the exact path. A query string or any
        // other suffix does not match.
        for (String line : get("/requests").split("\n")) {
            count += line.endsWith(" " + path) ? 1 : 0;
        }
        return count;
    }

    /**
     * Runs the main looper, and lets the SDK's loader threads work, until the check gives a value
     * (about 8 s at most); null if it never does.
     */
    public static <T> T await(Callable<T> check) throws Exception {
        // Each of the 200 rounds moves the looper clock 15 ms and sleeps 25 ms of real time. That
        // gives about 8 s of real time but only 3 s of looper time.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15));
            T value = check.call();
            if (value != null) {
                return value;
            }
            // The real sleep is what lets the SDK's own threads make progress while the looper
            // clock stands still.
            Thread.sleep(25);
        }
        return null;
    }

    /** Waits for the view to show the icon of that colour (its centre pixel). */
    public static boolean showsIcon(View view, int color) throws Exception {
        return await(() -> {
            if (view.getBackground() instanceof BitmapDrawable) {
                Bitmap icon = ((BitmapDrawable) view.getBackground()).getBitmap();
                // Returns the bitmap rather than a boolean because await treats null as "not yet"
                // and any other value as done. A false would end the wait at once.
                return icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2) == color ? icon : null;
            }
            return null;
        }) != null;
    }

    /**
     * Clears the SDK's singletons and state, as a new process has them, and runs AsyncTask work
     * on the calling thread, so that it is done when execute returns.
     */
    public static void resetSdk() throws Exception {
        // Must come first, so that tasks queued by the steps below also run inline.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActionState.setActionType(ActionType.DEFAULT);
        ActionState.setSdkState(SdkState.ENABLED);
        // Fields are named as strings, so renaming one fails only at run time, with
        // NoSuchFieldException.
        clear(Class.forName("com.lorlevex.widget.LorleVexPopup"), "appKey");
        clear(Class.forName("com.lorlevex.ui.ImageCache"), "instance");
        clear(Class.forName("com.lorlevex.localization.LanguageStore"), "instance");
        clear(InitTask.class, "instance");
        InboxWebViewClient.clearInboxActivity();
    }

    /**
     * The field must be static and must not be primitive, because it is set to null with no
     * instance.
     */
    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
