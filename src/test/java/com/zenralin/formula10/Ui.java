package com.zenralin.formula10;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.app.TabActivity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowTabHost;

/** Drives the app's screens as a user does: taps, rows, typing. */
final class Ui {

    /** The app's start: the launcher screen, then a tap on one of its buttons. */
    static Activity fromStart(int button) throws Exception {
        // Frames only as the clock moves: where the ad server stand-in answers, the popup's text
        // scroll repeats for ever and would keep the looper from going idle.
        ShadowChoreographer.setPaused(true);
        // setup() drives the screen through create, start and resume before the tap.
        MyActivity main = Robolectric.buildActivity(MyActivity.class).setup().get();
        // The click must start an activity; otherwise follow finds none and open fails on a null
        // intent.
        main.findViewById(button).performClick();
        return follow(main);
    }

    /** Opens the screen that the activity started last. */
    static Activity follow(Activity from) throws Exception {
        // Robolectric takes the started intent off its queue, so each call sees the next one once.
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** Starts the activity that the intent names, as Android does. */
    static Activity open(Intent intent) throws Exception {
        // The screen class comes from the intent's component name and must be on the test
        // classpath.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The intent is passed on so the screen's getIntent() sees its extras.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Activity row(ListActivity list, int position) throws Exception {
        // A null view with id equal to the position reaches the list's item-click handling as a
        // real tap does.
        list.getListView().performItemClick(null, position, position);
        return follow(list);
    }

    /** Checks that each row of the list opens its screen, under the section's title. */
    static void rowsOpen(ListActivity list, String title, Class<?>... screens) throws Exception {
        assertEquals(screens.length, list.getListAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            // Rows open one after another from the same list, each started intent taken in turn.
            Activity screen = row(list, i);
            assertEquals(screens[i], screen.getClass());
            assertEquals(title, screen.getTitle().toString());
        }
    }

    /** The tab's spec; Robolectric's TabHost keeps the specs, not tab views. */
    static TabHost.TabSpec spec(TabActivity host, String tag) {
        ShadowTabHost tabs = Shadow.extract(host.getTabHost());
        return tabs.getSpecByTag(tag);
    }

    /** Opens the screen that the tab holds. */
    static Activity tab(TabActivity host, String tag) throws Exception {
        ShadowTabHost.ShadowTabSpec spec = Shadow.extract(spec(host, tag));
        return open(spec.getContentAsIntent());
    }

    /** Types the text into the field: the field's key listener sees the key as typing does. */
    static void type(Activity screen, int field, String text) {
        EditText edit = screen.findViewById(field);
        // The text is set first, so the listener sees the new value, including an empty one.
        edit.setText(text);
        // Only an ACTION_UP is sent, whatever the text. A listener acting only on key down would
        // not fire.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0));
    }

    static String text(Activity screen, int view) {
        // Throws if the id is absent from the screen or is not a TextView.
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    static void tap(Activity screen, int view) {
        screen.findViewById(view).performClick();
    }
}
