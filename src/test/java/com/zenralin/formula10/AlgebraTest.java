/*
 * Tests the Algebra section from the app's start: setUp reaches the Algebra list through the start
 * screen's Algebra button, and each test opens a row by its index and checks what the screen
 * shows. Results are read from its fields or from the latest toast. Where an assertion directly
 * follows typing with no tap, the screen recalculates as the text changes. Across the tests, rows
 * map as 0 factorial, 1 quadratic, 2 logarithm, 3 linear system, 4 GCD and LCM, 5 fractions, 8
 * multiplication formulas and 11 graphs.
 */
package com.zenralin.formula10;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.ListActivity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Algebra screens, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class AlgebraTest {

    private ListActivity list;

    @Before
    public void setUp() throws Exception {
        list = (ListActivity) Ui.fromStart(R.id.btnAlgebra);
    }

    @Test
    public void eachRowOpensItsScreen() throws Exception {
        // The classes are listed in row order, twelve in all, so inserting or moving a row shifts
        // every index the other tests use.
        Ui.rowsOpen(list, "Формулы  Алгебра", Factorial.class, Quadratic.class, Logarithm.class,
                Solution_system.class, NOD.class, Actions_on_fractions.class, Derivative.class, Antiderivative.class,
                Multiplication_formula.class, Action_with_degrees.class, Rules_logarithms.class, Graphics.class);
    }

    @Test
    public void eachGraphRowOpensItsCurvePage() throws Exception {
        // Row 11 opens a second list of eighteen curve pages, which expects the same title.
        Ui.rowsOpen((ListActivity) Ui.row(list, 11), "Формулы  Алгебра", Parabola.class, Cubic_parabola.class,
                Equation_circle.class, Ellipse.class, Hyperbole.class, Cycloid.class,
                Exponential_logarithmic_curves.class, Trigonometry_graph.class, Bernoulli_lemniscate.class,
                Dekartov_list.class, Logarithmic_spiral.class, Cardioid.class, Kissoeides_diocles.class,
                Nefroida.class, Catenary.class, Hyperbolic_functions.class, Hypocycloid.class, Verzera_Agnese.class);
    }

    @Test
    public void factorialOfATypedNumber() throws Exception {
        Activity factorial = Ui.row(list, 0);
        Ui.tap(factorial, R.id.btnCalc);
        // Tapping with an empty field gives the toast asking for a value.
        assertEquals("Введите значение", ShadowToast.getTextOfLatestToast());
        Ui.type(factorial, R.id.edtN, "5");
        // Typing 5 updates the result to 120 without a tap.
        assertEquals("120", Ui.text(factorial, R.id.edtResult));
        Ui.type(factorial, R.id.edtN, "-");
        // A lone minus sign does not parse, so the result is cleared.
        assertEquals("", Ui.text(factorial, R.id.edtResult));
        Ui.type(factorial, R.id.edtN, "0");
        Ui.tap(factorial, R.id.btnCalc);
        // 0! is 1, so zero is accepted rather than refused.
        assertEquals("1", Ui.text(factorial, R.id.edtResult));
    }

    private static void coefficients(Activity quadratic, String a, String b, String c) {
        Ui.type(quadratic, R.id.edtKonstA, a);
        Ui.type(quadratic, R.id.edtKonstB, b);
        Ui.type(quadratic, R.id.edtKonstC, c);
        Ui.tap(quadratic, R.id.btnResq);
    }

    @Test
    public void quadraticHasTwoOneOrNoRoots() throws Exception {
        Activity quadratic = Ui.row(list, 1);
        // x² − 3x + 2: D = 9 − 8 = 1 and the roots (3 ± 1) / 2 are 2 and 1, shown to two decimals
        // with the larger root first.
        coefficients(quadratic, "1", "-3", "2");
        assertEquals("D = 1.00", Ui.text(quadratic, R.id.txtKonstD));
        assertEquals("x1 = 2.00\nx2 = 1.00", Ui.text(quadratic, R.id.txvX1));
        // x² + 2x + 1 gives D = 0, so a single repeated root, −2 / 2 = −1, is shown.
        coefficients(quadratic, "1", "2", "1");
        assertEquals("x1 = x2 = -1.00", Ui.text(quadratic, R.id.txvX1));
        // x² + 1 gives D = 0 − 4 = −4, below zero, so the screen says there are no real roots.
        coefficients(quadratic, "1", "0", "1");
        assertEquals("D = -4.00", Ui.text(quadratic, R.id.txtKonstD));
        assertEquals("Действительных корней нет", Ui.text(quadratic, R.id.txvX1));
        // An empty b refuses the calculation with the toast asking for a value.
        coefficients(quadratic, "1", "", "1");
        assertEquals("Введите значение", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logarithmsOfTypedValues() throws Exception {
        Activity log = Ui.row(list, 2);
        Ui.type(log, R.id.edta, "2");
        Ui.type(log, R.id.edtb, "8");
        Ui.tap(log, R.id.btnCalculateLogarithm);
        // Base 2 of 8 is 3, shown with no decimals.
        assertEquals("3", Ui.text(log, R.id.edtx));
        Ui.type(log, R.id.edtb, "100");
        Ui.tap(log, R.id.btnLg);
        assertEquals("2", Ui.text(log, R.id.edtLg));
        Ui.tap(log, R.id.btnLn);
        // ln 100 ≈ 4.60517, shown rounded to four decimals.
        assertEquals("4.6052", Ui.text(log, R.id.edtLn));
    }

    @Test
    public void logarithmRefusesMissingAndWrongValues() throws Exception {
        Activity log = Ui.row(list, 2);
        Ui.type(log, R.id.edtb, "8");
        Ui.tap(log, R.id.btnCalculateLogarithm);
        // With a missing, the toast asks for both a and b.
        assertEquals("Введите значения a и b", ShadowToast.getTextOfLatestToast());
        Ui.type(log, R.id.edta, "0");
        Ui.tap(log, R.id.btnCalculateLogarithm);
        // Base 0 is refused with a toast and leaves no result.
        assertEquals("Неверное значение", ShadowToast.getTextOfLatestToast());
        assertEquals("", Ui.text(log, R.id.edtx));
        Ui.type(log, R.id.edta, "1");
        // The reset means the same toast text below must come from a new refusal, this time base
        // 1.
        ShadowToast.reset();
        Ui.tap(log, R.id.btnCalculateLogarithm);
        assertEquals("Неверное значение", ShadowToast.getTextOfLatestToast());

        Ui.type(log, R.id.edtb, "0");
        ShadowToast.reset();
        // ln of 0 is refused and the field stays empty.
        Ui.tap(log, R.id.btnLn);
        assertEquals("Неверное значение", ShadowToast.getTextOfLatestToast());
        assertEquals("", Ui.text(log, R.id.edtLn));
        Ui.type(log, R.id.edtb, "");
        Ui.tap(log, R.id.btnLg);
        assertEquals("Введите значение b", ShadowToast.getTextOfLatestToast());
        // A lone plus sign is treated as a missing value, like the empty field.
        Ui.type(log, R.id.edtb, "+");
        ShadowToast.reset();
        Ui.tap(log, R.id.btnLg);
        assertEquals("Введите значение b", ShadowToast.getTextOfLatestToast());
    }

    private static void system(Activity screen, String... values) {
        // The six fields are the coefficients of a·x + b·y = c and d·x + e·y = f, in that order.
        int[] fields = { R.id.edtsA, R.id.edtsB, R.id.edtsC, R.id.edtsD, R.id.edtsE, R.id.edtsF };
        for (int i = 0; i < fields.length; i++) {
            Ui.type(screen, fields[i], values[i]);
        }
    }

    @Test
    public void systemOfTwoLinearEquations() throws Exception {
        Activity screen = Ui.row(list, 3);
        // x + y = 3 and x − y = 1 give x = 2, y = 1.
        system(screen, "1", "1", "3", "1", "-1", "1");
        assertEquals("2", Ui.text(screen, R.id.edtsX));
        assertEquals("1", Ui.text(screen, R.id.edtsY));
        // x + y = 1 and x − y = 1 give x = 1, y = 0.
        system(screen, "1", "1", "1", "1", "-1", "1");
        assertEquals("1", Ui.text(screen, R.id.edtsX));
        assertEquals("0", Ui.text(screen, R.id.edtsY));
        // An unparseable F leaves the previous result shown.
        Ui.type(screen, R.id.edtsF, "+");
        assertEquals("1", Ui.text(screen, R.id.edtsX));
    }

    @Test
    public void systemWithoutASingleSolution() throws Exception {
        Activity screen = Ui.row(list, 3);
        // The determinant 1·2 − 1·2 is 0, and x = (1·2 − 1·2) / 0 = 0/0, which prints as NaN.
        system(screen, "1", "1", "1", "2", "2", "2");
        assertEquals("NaN", Ui.text(screen, R.id.edtsX));
        // Again a zero determinant: x = (1·1 − 1·2) / 0 = −1/0 is −Infinity and y = (1·2 − 1·1) /
        // 0 = 1/0 is Infinity.
        system(screen, "1", "1", "1", "1", "1", "2");
        assertEquals("-Infinity", Ui.text(screen, R.id.edtsX));
        assertEquals("Infinity", Ui.text(screen, R.id.edtsY));
    }

    @Test
    public void gcdAndLcmOfTwoTypedNumbers() throws Exception {
        Activity nod = Ui.row(list, 4);
        Ui.type(nod, R.id.edtM, "12");
        Ui.type(nod, R.id.edtN, "18");
        // gcd(12, 18) = 6 and lcm = 12·18 / 6 = 36, updated as the numbers are typed.
        assertEquals("6", Ui.text(nod, R.id.edtNod_res));
        assertEquals("36", Ui.text(nod, R.id.edtNok_res));
        Ui.type(nod, R.id.edtM, "0");
        Ui.type(nod, R.id.edtN, "0");
        // Two zeros have no defined result and give a toast.
        assertEquals("Для двух нулей результат не определён", ShadowToast.getTextOfLatestToast());
        Ui.type(nod, R.id.edtN, "");
        // Clearing a field clears the result.
        assertEquals("", Ui.text(nod, R.id.edtNod_res));
    }

    private static String fraction(Activity screen, String a, String b, String c, String d, int operation) {
        Ui.type(screen, R.id.edtNumerator_1, a);
        Ui.type(screen, R.id.edtDenominator_1, b);
        Ui.type(screen, R.id.edtNumerator_2, c);
        Ui.type(screen, R.id.edtDenominator_2, d);
        Ui.tap(screen, operation);
        // Both result fields are joined with a slash, so "/" means both stayed empty.
        return Ui.text(screen, R.id.edtNumerator_res) + "/" + Ui.text(screen, R.id.edtDenominator_res);
    }

    @Test
    public void fractionsAddSubtractMultiplyAndDivide() throws Exception {
        Activity screen = Ui.row(list, 5);
        // 1/2 + 1/3 = 3/6 + 2/6 = 5/6, and the action field then shows the plus sign.
        assertEquals("5/6", fraction(screen, "1", "2", "1", "3", R.id.btn_plus));
        assertEquals("+", Ui.text(screen, R.id.btnAction));
        assertEquals("1/6", fraction(screen, "1", "2", "1", "3", R.id.btn_minus));
        // 2/3 · 3/4 = 6/12, shown reduced as 1/2; likewise 1/2 : 3/4 = 4/6 is shown as 2/3.
        assertEquals("1/2", fraction(screen, "2", "3", "3", "4", R.id.btn_multiply));
        assertEquals("2/3", fraction(screen, "1", "2", "3", "4", R.id.btn_division));
        assertTrue(Ui.text(screen, R.id.tv_theory).contains("a / b : c / d = (a / b) · (d / c)"));
        // An unparseable denominator gives no result.
        assertEquals("/", fraction(screen, "1", "2", "1", "+", R.id.btn_plus));
    }

    @Test
    public void fractionsRefuseAZeroDenominator() throws Exception {
        Activity screen = Ui.row(list, 5);
        // A zero denominator on either fraction is refused with a toast.
        assertEquals("/", fraction(screen, "1", "0", "1", "3", R.id.btn_plus));
        assertEquals("Знаменатель не может быть равен нулю", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Dividing by 0/3 would put a zero into the denominator, so it is refused in the same way.
        assertEquals("/", fraction(screen, "1", "2", "0", "3", R.id.btn_division));
        assertEquals("Знаменатель не может быть равен нулю", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void multiplicationFormulasTable() throws Exception {
        TableLayout table = Ui.row(list, 8).findViewById(R.id.tlMultiplication);
        // The table has six rows, the first holding the square of a sum, and the last row has two
        // cells.
        assertEquals(6, table.getChildCount());
        assertEquals("(a + b)² = a² + 2ab + b²", ((TextView) ((TableRow) table.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals(2, ((TableRow) table.getChildAt(5)).getChildCount());
    }
}
