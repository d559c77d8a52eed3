/*
 * Reaches the Geometry list from the main menu before each test and opens its first row, the
 * tabbed area screen. The tests check the list's rows, each tab's label, icon and screen, and each
 * shape calculator by typing values and reading result fields. Results are rounded to at most four
 * decimals with trailing zeros dropped, and an empty or non-numeric entry such as "+" clears the
 * linked fields.
 */
package com.zenralin.formula10;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.ListActivity;
import android.app.TabActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;

/** The Geometry screens, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class GeometryTest {

    private ListActivity list;
    private TabActivity area;

    @Before
    public void setUp() throws Exception {
        // @Before runs for every test, so each test gets new list and area activities; the casts
        // fail if these screens stop being a ListActivity or a TabActivity.
        list = (ListActivity) Ui.fromStart(R.id.btnGeometry);
        // Row 0 is Calculate_area, as the order checked in eachRowOpensItsScreen shows.
        area = (TabActivity) Ui.row(list, 0);
    }

    @Test
    public void eachRowOpensItsScreen() throws Exception {
        // rowsOpen also requires the adapter to hold exactly these six rows and every screen to
        // carry the section title, so adding or reordering a row breaks this test.
        Ui.rowsOpen(list, "Формулы  Геометрия", Calculate_area.class, Cone.class, Pyramid.class,
                Volume_and_surface.class, Sphere.class, Trigonometric_solutions_triangle.class);
    }

    @Test
    public void areaScreenHasFiveTabsEachWithItsCalculator() throws Exception {
        // The three arrays are parallel: the tab tag, the expected indicator label and the
        // expected activity class share an index.
        String[] tags = { "rectangle", "triangle", "trapeze", "parallelogram", "circle" };
        String[] labels = { "Прямоугольник", "Треугольник", "Трапеция", "Параллелограмм", "Круг" };
        Class<?>[] screens = { Rectangle.class, Triangle.class, Trapeze.class, Parallelogram.class, Circle.class };
        for (int i = 0; i < tags.length; i++) {
            ShadowTabHost.ShadowTabSpec spec = Shadow.extract(Ui.spec(area, tags[i]));
            assertEquals(labels[i], spec.getIndicatorLabel());
            assertNotNull(spec.getIndicatorIcon());
            // Ui.tab starts the tab's content intent as a new activity, so each check builds its
            // own screen instance.
            assertEquals(screens[i], Ui.tab(area, tags[i]).getClass());
        }
    }

    @Test
    public void rectangleAndSquare() throws Exception {
        Activity rectangle = Ui.tab(area, "rectangle");
        // 3 · 5 gives 15; clearing one side leaves only the label prefix.
        Ui.type(rectangle, R.id.edt_ap, "3");
        Ui.type(rectangle, R.id.edt_bp, "5");
        assertEquals("Sпрям. = 15", Ui.text(rectangle, R.id.edtSpr));
        Ui.type(rectangle, R.id.edt_bp, "");
        assertEquals("Sпрям. = ", Ui.text(rectangle, R.id.edtSpr));

        // Side 2 gives diagonal 2√2 = 2.8284 and area 4. A typed diagonal of 2 gives side √2 =
        // 1.4142, and the button then yields area 2.
        Ui.type(rectangle, R.id.edt_asquare, "2");
        assertEquals("2.8284", Ui.text(rectangle, R.id.edt_csquare));
        assertEquals("Sп = 4", Ui.text(rectangle, R.id.edtSsquare));
        Ui.type(rectangle, R.id.edt_csquare, "2");
        assertEquals("1.4142", Ui.text(rectangle, R.id.edt_asquare));
        Ui.tap(rectangle, R.id.btnSsquare);
        assertEquals("Sп = 2", Ui.text(rectangle, R.id.edtSsquare));
        // Clearing the diagonal clears the side and resets the area to its bare label.
        Ui.type(rectangle, R.id.edt_csquare, "");
        assertEquals("", Ui.text(rectangle, R.id.edt_asquare));
        assertEquals("Sп = ", Ui.text(rectangle, R.id.edtSsquare));
    }

    @Test
    public void triangleAreas() throws Exception {
        Activity triangle = Ui.tab(area, "triangle");
        // Base 6 and height 4 give ½ · 6 · 4 = 12.
        Ui.type(triangle, R.id.edt_ah, "6");
        Ui.type(triangle, R.id.edt_ha, "4");
        assertEquals("S∆ = 12", Ui.text(triangle, R.id.edtStriangle));
        // For an equilateral side of 2, the height is √3 = 1.7321 and the area is √3/4 · 4 =
        // 1.7321.
        Ui.type(triangle, R.id.edt_сtriangle, "2");
        assertEquals("1.7321", Ui.text(triangle, R.id.edt_htriangle));
        assertEquals("S∆ = 1.7321", Ui.text(triangle, R.id.edtStriangle_eq));
        // Height 3 gives side 2 · 3/√3 = 3.4641 and area 3 · 3.4641/2 = 5.1962.
        Ui.type(triangle, R.id.edt_htriangle, "3");
        assertEquals("3.4641", Ui.text(triangle, R.id.edt_сtriangle));
        assertEquals("S∆ = 5.1962", Ui.text(triangle, R.id.edtStriangle_eq));
        Ui.type(triangle, R.id.edt_htriangle, "");
        assertEquals("", Ui.text(triangle, R.id.edt_сtriangle));
        // A right triangle with legs 3 and 4 gives ½ · 3 · 4 = 6.
        Ui.type(triangle, R.id.edt_atrec, "3");
        Ui.type(triangle, R.id.edt_btrec, "4");
        assertEquals("S∆ = 6", Ui.text(triangle, R.id.edtStrec));
    }

    @Test
    public void trapezeArea() throws Exception {
        Activity trapeze = Ui.tab(area, "trapeze");
        // The area needs both bases and the height, so it stays empty until the height is typed:
        // (3 + 5)/2 · 2 = 8. A lone "+" is no number and clears the area.
        Ui.type(trapeze, R.id.edtA, "3");
        Ui.type(trapeze, R.id.edtB, "5");
        assertEquals("Sтрап = ", Ui.text(trapeze, R.id.edtStrap));
        Ui.type(trapeze, R.id.edtH, "2");
        assertEquals("Sтрап = 8", Ui.text(trapeze, R.id.edtStrap));
        Ui.type(trapeze, R.id.edtH, "+");
        assertEquals("Sтрап = ", Ui.text(trapeze, R.id.edtStrap));
    }

    @Test
    public void parallelogramAndRhombusAreas() throws Exception {
        Activity parallelogram = Ui.tab(area, "parallelogram");
        // 3 · 4 = 12. The rhombus area 6 · 8/2 = 24 is read after a tap on its button.
        Ui.type(parallelogram, R.id.edt_a, "3");
        Ui.type(parallelogram, R.id.edt_h, "4");
        assertEquals("Sп = 12", Ui.text(parallelogram, R.id.edtSp));
        Ui.type(parallelogram, R.id.edt_d, "6");
        Ui.type(parallelogram, R.id.edt_D, "8");
        Ui.tap(parallelogram, R.id.btnSrhomb);
        assertEquals("Sромба = 24", Ui.text(parallelogram, R.id.edtSrhomb));
    }

    @Test
    public void circleFromRadiusOrDiameterAndTheSector() throws Exception {
        Activity circle = Ui.tab(area, "circle");
        // Radius and diameter fill each other: r 2 gives d 4 and area 4π = 12.5664, and d 10 gives
        // r 5 and area 25π = 78.5398.
        Ui.type(circle, R.id.edtR, "2");
        assertEquals("4", Ui.text(circle, R.id.edtd));
        assertEquals("Sкр = 12.5664", Ui.text(circle, R.id.edtScircleD));
        Ui.type(circle, R.id.edtd, "10");
        assertEquals("5", Ui.text(circle, R.id.edtR));
        assertEquals("Sкр = 78.5398", Ui.text(circle, R.id.edtScircleD));

        // A sector with r 2 and 90° has arc 2π · 90/360 = 3.1416 and area 4π · 90/360 = 3.1416.
        Ui.type(circle, R.id.edtRsector, "2");
        Ui.type(circle, R.id.edtAlphaSector, "90");
        assertEquals("3.1416", Ui.text(circle, R.id.edtLSector));
        assertEquals("Sсект = 3.1416", Ui.text(circle, R.id.edtScektor));
        // 6.2832 is slightly above 2π, so the angle computed back from arc and radius is 180.0004
        // rather than 180.
        Ui.type(circle, R.id.edtLSector, "6.2832");
        assertEquals("180.0004", Ui.text(circle, R.id.edtAlphaSector));
        // The radius 5 from earlier still stands, giving 25π again. The sector button then uses
        // the angle 180.0004, whose area rounds to 6.2832.
        Ui.tap(circle, R.id.btnSr);
        assertEquals("Sкр = 78.5398", Ui.text(circle, R.id.edtScircleD));
        Ui.tap(circle, R.id.btnScektor);
        assertEquals("Sсект = 6.2832", Ui.text(circle, R.id.edtScektor));

        // Clearing the diameter clears the radius and the area value; "+" in the radius clears the
        // diameter.
        Ui.type(circle, R.id.edtd, "");
        assertEquals("", Ui.text(circle, R.id.edtR));
        assertEquals("Sкр = ", Ui.text(circle, R.id.edtScircleD));
        Ui.type(circle, R.id.edtR, "+");
        assertEquals("", Ui.text(circle, R.id.edtd));
    }
}
