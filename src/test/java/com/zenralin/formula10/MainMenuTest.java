/*
 * Each test builds a new launcher activity through Ui.fromStart, taps one menu button and checks
 * the screen it opens. About must show its name and version line and close from its web line, and
 * the three section buttons must open their screens.
 */
package com.zenralin.formula10;

import static org.junit.Assert.*;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main menu and About, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void aboutShowsTheVersionAndClosesOnTheWebLine() throws Exception {
        Activity about = Ui.fromStart(R.id.btnAbout);
        assertEquals("Формулы, версия 1.0", Ui.text(about, R.id.tvAppName));
        Ui.tap(about, R.id.tvWeb);
        // isFinishing turns true once finish has been called on the activity.
        assertTrue(about.isFinishing());
    }

    @Test
    public void eachButtonOpensItsSection() throws Exception {
        assertTrue(Ui.fromStart(R.id.btnAlgebra) instanceof Algebra);
        assertTrue(Ui.fromStart(R.id.btnGeometry) instanceof Geometry);
        Activity trigonometry = Ui.fromStart(R.id.btnTrygonometry);
        assertTrue(trigonometry instanceof Trigonometry);
        assertEquals("Формулы  Тригонометрия", trigonometry.getTitle().toString());
    }
}
