/*
 * Opens the Trigonometry list from the main menu before each test and reaches its screens by row
 * position. The tests check the mapping from rows to screens, the size and some cells of the
 * formula tables, and the angle calculator's presets and typed angles. They also cover the four
 * equation tabs with their presets, typed values, solve buttons and range toasts, and the
 * reduction buttons. Expected strings are compared exactly, spaces and symbols included.
 */
package com.zenralin.formula10;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.ListActivity;
import android.app.TabActivity;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Trigonometry screens, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class TrigonometryTest {

    private ListActivity list;

    @Before
    public void setUp() throws Exception {
        // This runs before every test, so a value typed in one test never reaches another.
        list = (ListActivity) Ui.fromStart(R.id.btnTrygonometry);
    }

    @Test
    public void eachRowOpensItsScreen() throws Exception {
        // The row positions used below follow this order: 0 angle values, 1 equations, 3 to 5 the
        // tables, 6 reduction formulas.
        Ui.rowsOpen(list, "Формулы  Тригонометрия", Trigonometric.class, Trigonometric_equation.class,
                Trigonometric_identities.class, Trigonometric_function.class, Trigonometric_function_conversion.class,
                Degrees_trigonometric.class, Reduction_formulas.class, Double_angle_formula.class);
    }

    @Test
    public void tablesShowTheirRows() throws Exception {
        // Each row opens a new activity. A table's child count is its number of table rows: 20
        // here, then 9 and 6 below.
        TableLayout functions = Ui.row(list, 3).findViewById(R.id.tlFunction);
        assertEquals(20, functions.getChildCount());
        TableRow first = (TableRow) functions.getChildAt(0);
        assertEquals("sin²α + cos²α", ((TextView) first.getChildAt(0)).getText().toString());
        assertEquals("= 1", ((TextView) first.getChildAt(1)).getText().toString());
        assertEquals(9, ((TableLayout) Ui.row(list, 4).findViewById(R.id.tlFunction_conv)).getChildCount());
        TableLayout degrees = Ui.row(list, 5).findViewById(R.id.tlDegreesTrigonometric);
        assertEquals(6, degrees.getChildCount());
        // This reads the second cell of the degrees table's second row.
        assertEquals("π/6", ((TextView) ((TableRow) degrees.getChildAt(1)).getChildAt(1)).getText().toString());
    }

    @Test
    public void presetAnglesGiveTheirValues() throws Exception {
        Activity values = Ui.row(list, 0);
        // At 30°, sin is 0.5, cos is √3/2 = 0.866 (0.8660 with the trailing zero dropped), tg is
        // 0.5774 and ctg is 1.7321. The angle in units of π is 30/180 = 0.1667.
        Ui.tap(values, R.id.btn30);
        assertEquals("0.5", Ui.text(values, R.id.edtSin));
        assertEquals("0.866", Ui.text(values, R.id.edtCos));
        assertEquals("0.5774", Ui.text(values, R.id.edtTn));
        assertEquals("1.7321", Ui.text(values, R.id.edtCtg));
        assertEquals("0.1667", Ui.text(values, R.id.edtAngleRad_1));
        // At 90° the tangent is undefined and shows a text instead of a number; at 180° the
        // cotangent is undefined.
        Ui.tap(values, R.id.btn90);
        assertEquals("не существует", Ui.text(values, R.id.edtTn));
        assertEquals("0", Ui.text(values, R.id.edtCtg));
        Ui.tap(values, R.id.btn180);
        assertEquals("не существует", Ui.text(values, R.id.edtCtg));
        assertEquals("-1", Ui.text(values, R.id.edtCos));
    }

    @Test
    public void typedAngleInDegreesOrInPi() throws Exception {
        Activity values = Ui.row(list, 0);
        // The degree field and the π field fill each other. 45/180 = 0.25 with tg 1, and 1.5π is
        // 270°, where sin is -1 and tg is undefined.
        Ui.type(values, R.id.edtAngle, "45");
        assertEquals("0.25", Ui.text(values, R.id.edtAngleRad_1));
        assertEquals("1", Ui.text(values, R.id.edtTn));
        Ui.type(values, R.id.edtAngleRad_1, "1.5");
        assertEquals("270", Ui.text(values, R.id.edtAngle));
        assertEquals("-1", Ui.text(values, R.id.edtSin));
        assertEquals("не существует", Ui.text(values, R.id.edtTn));
    }

    @Test
    public void equationsHaveFourTabsWithPresetsAndTypedValues() throws Exception {
        // Tags tag1 to tag4 hold the sin, cos, tg and ctg equations, in that order.
        TabActivity equations = (TabActivity) Ui.row(list, 1);
        for (String tag : new String[] { "tag1", "tag2", "tag3", "tag4" }) {
            assertNotNull(Ui.spec(equations, tag));
        }

        Activity sin = Ui.tab(equations, "tag1");
        // The preset fills a with 0.5 and writes a closed form in π/6.
        Ui.tap(sin, R.id.btn_3);
        assertEquals("0.5", Ui.text(sin, R.id.edt_Sina));
        assertEquals("x = (-1)^k · π/6 + πk", Ui.text(sin, R.id.edt_Sinx));
        // A typed -0.5 gives the general form, with arcsin as a fraction of π (0.1667 = 1/6) and
        // the sign moved into the exponent k+1. Preset and typed answers differ in layout, "^k"
        // against "k", so each is matched separately.
        Ui.type(sin, R.id.edt_Sina, "-0.5");
        assertEquals("x = (-1)k+1 · π · 0.1667 + πk", Ui.text(sin, R.id.edt_Sinx));

        Activity cos = Ui.tab(equations, "tag2");
        assertTrue(cos instanceof Cos_x);
        Ui.tap(cos, R.id.btn_3c);
        assertEquals("0.5", Ui.text(cos, R.id.edt_Cosa));
        assertEquals("x = ±π/3 + 2πk", Ui.text(cos, R.id.edt_Cosx));
        Ui.tap(cos, R.id.btn_8c);
        assertEquals("x = ±3π/4 + 2πk", Ui.text(cos, R.id.edt_Cosx));
        // For a = 0, arccos 0 = π/2 is shown as 0.5. The typed answers for cos and ctg use n
        // rather than k.
        Ui.type(cos, R.id.edt_Cosa, "0");
        assertEquals("x = ±π · 0.5 + 2 πn", Ui.text(cos, R.id.edt_Cosx));

        Activity tg = Ui.tab(equations, "tag3");
        assertEquals("Формулы  Тригонометрия", tg.getTitle().toString());
        Ui.tap(tg, R.id.btn_3tg);
        assertEquals("1.7321", Ui.text(tg, R.id.edt_Tga));
        assertEquals("x = π/3 + πk", Ui.text(tg, R.id.edt_Tgx));
        // arctg(-1) = -π/4 is written with the sign before π.
        Ui.type(tg, R.id.edt_Tga, "-1");
        assertEquals("x = - π · 0.25 + πk", Ui.text(tg, R.id.edt_Tgx));

        Activity ctg = Ui.tab(equations, "tag4");
        Ui.tap(ctg, R.id.btn_2ctg);
        assertEquals("-1", Ui.text(ctg, R.id.edt_Ctga));
        assertEquals("x = 3π/4 + πk", Ui.text(ctg, R.id.edt_Ctgx));
        // arcctg 1 = π/4, shown as 0.25.
        Ui.type(ctg, R.id.edt_Ctga, "1");
        assertEquals("x = π · 0.25 + πn", Ui.text(ctg, R.id.edt_Ctgx));
    }

    /** The on-screen keyboard edits a after a preset without key events; a sign alone is no value. */
    @Test
    public void solveButtonSolvesAnEditedPresetAndASignAloneClears() throws Exception {
        TabActivity equations = (TabActivity) Ui.row(list, 1);
        // Each row holds one tab's preset button, a field, its solve button and its answer field,
        // in tag order. The values and answers below use the same index.
        int[][] views = { { R.id.btn_3, R.id.edt_Sina, R.id.btn_solution_sin, R.id.edt_Sinx },
                { R.id.btn_3c, R.id.edt_Cosa, R.id.btn_solution_cos, R.id.edt_Cosx },
                { R.id.btn_3tg, R.id.edt_Tga, R.id.btn_solution_tg, R.id.edt_Tgx },
                { R.id.btn_2ctg, R.id.edt_Ctga, R.id.btn_solution_ctg, R.id.edt_Ctgx } };
        String[] values = { "1", "-1", "1", "1" };
        // arcsin 1 = π/2 gives 0.5 and arccos(-1) = π gives 1, while arctg 1 and arcctg 1 = π/4
        // each give 0.25.
        String[] answers = { "x = (-1)k · π · 0.5 + πk", "x = ±π · 1 + 2 πn", "x = π · 0.25 + πk", "x = π · 0.25 + πn" };
        for (int i = 0; i < views.length; i++) {
            Activity tab = Ui.tab(equations, "tag" + (i + 1));
            Ui.tap(tab, views[i][0]);
            ((EditText) tab.findViewById(views[i][1])).setText(values[i]);
            Ui.tap(tab, views[i][2]);
            assertEquals(values[i], Ui.text(tab, views[i][1]));
            assertEquals(answers[i], Ui.text(tab, views[i][3]));
            // This is checked on each of the four tabs in turn.
            Ui.type(tab, views[i][1], "+");
            assertEquals("", Ui.text(tab, views[i][3]));
        }
    }

    @Test
    public void sinAndCosRefuseAOutsideOneAndAnEmptyAClears() throws Exception {
        TabActivity equations = (TabActivity) Ui.row(list, 1);
        Activity sin = Ui.tab(equations, "tag1");
        // 1.5 lies outside [-1, 1], so a toast asks for a value in range; a valid value typed next
        // still solves.
        Ui.type(sin, R.id.edt_Sina, "1.5");
        assertEquals("Введите значение от -1 до 1", ShadowToast.getTextOfLatestToast());
        Ui.type(sin, R.id.edt_Sina, "1");
        assertEquals("x = (-1)k · π · 0.5 + πk", Ui.text(sin, R.id.edt_Sinx));
        Ui.type(sin, R.id.edt_Sina, "");
        assertEquals("", Ui.text(sin, R.id.edt_Sinx));

        Activity cos = Ui.tab(equations, "tag2");
        // Clearing the recorded toasts means the next check can only pass on a toast raised by the
        // cos tab.
        ShadowToast.reset();
        Ui.type(cos, R.id.edt_Cosa, "-2");
        assertEquals("Введите значение от -1 до 1", ShadowToast.getTextOfLatestToast());
        // The refused value leaves the cos answer empty.
        assertEquals("", Ui.text(cos, R.id.edt_Cosx));
    }

    @Test
    public void reductionButtonsFillTheirResults() throws Exception {
        Activity reduction = Ui.row(list, 6);
        // 90° + α turns sin into +cos, cos into -sin and tg into -ctg. 270° - α turns sin into
        // -cos and ctg into +tg.
        Ui.tap(reduction, R.id.btn_90_plus);
        assertEquals("90° + α", Ui.text(reduction, R.id.tv_cos_angle));
        assertEquals("+ cos α", Ui.text(reduction, R.id.tv_sin_res));
        assertEquals("- sin α", Ui.text(reduction, R.id.tv_cos_res));
        assertEquals("- ctg α", Ui.text(reduction, R.id.tv_tg_res));
        Ui.tap(reduction, R.id.btn_270_minus);
        assertEquals("- cos α", Ui.text(reduction, R.id.tv_sin_res));
        assertEquals("+ tg α", Ui.text(reduction, R.id.tv_ctg_res));
    }
}
