/*
 * Solves sin x = a. The user either types a value or taps one of nine presets, and the general
 * solution appears as HTML in a second field. Preset buttons go through onClick to solve_equation
 * with cases 0 to 8, which fill both fields from fixed values. The solve button and key events on
 * the input field use case 9, which reads the input, checks that it lies in [-1, 1] and builds the
 * answer from asin. Both fields are state shared between these paths, so a preset overwrites
 * anything typed.
 */
package com.zenralin.formula10;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Sin_x extends Activity implements View.OnClickListener, View.OnKeyListener {

    /**
     * edt_Sina holds the input a; edt_Sinx receives the formatted solution.
     */
    EditText edt_Sina, edt_Sinx;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sin_x);
        setTitle(getString(R.string.app_name) + "  " + getString(R.string.btnTrigonometry));

        edt_Sina = (EditText) findViewById(R.id.edt_Sina);
        edt_Sinx = (EditText) findViewById(R.id.edt_Sinx);

        Button btn_0 = (Button) findViewById(R.id.btn_0);
        Button btn_1 = (Button) findViewById(R.id.btn_1);
        Button btn_2 = (Button) findViewById(R.id.btn_2);
        Button btn_3 = (Button) findViewById(R.id.btn_3);
        Button btn_4 = (Button) findViewById(R.id.btn_4);
        Button btn_5 = (Button) findViewById(R.id.btn_5);
        Button btn_6 = (Button) findViewById(R.id.btn_6);
        Button btn_7 = (Button) findViewById(R.id.btn_7);
        Button btn_8 = (Button) findViewById(R.id.btn_8);
        Button btn_solution_sin = (Button) findViewById(R.id.btn_solution_sin);

        btn_0.setOnClickListener(this);
        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        btn_3.setOnClickListener(this);
        btn_4.setOnClickListener(this);
        btn_5.setOnClickListener(this);
        btn_6.setOnClickListener(this);
        btn_7.setOnClickListener(this);
        btn_8.setOnClickListener(this);
        btn_solution_sin.setOnClickListener(this);
        // Only the input field gets a key listener, so typing into the result field triggers
        // nothing.
        edt_Sina.setOnKeyListener(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_0:
                solve_equation(0);
                break;
            case R.id.btn_1:
                solve_equation(1);
                break;
            case R.id.btn_2:
                solve_equation(2);
                break;
            case R.id.btn_3:
                solve_equation(3);
                break;
            case R.id.btn_4:
                solve_equation(4);
                break;
            case R.id.btn_5:
                solve_equation(5);
                break;
            case R.id.btn_6:
                solve_equation(6);
                break;
            case R.id.btn_7:
                solve_equation(7);
                break;
            case R.id.btn_8:
                solve_equation(8);
                break;
            case R.id.btn_solution_sin:
                // Solves what the field holds, also after a preset: the on-screen keyboard sends no
                // key events to switch to case 9.
                solve_equation(9);
                break;
        }
    }

    // Отслеживаем нажатие Enter
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Solving runs on every key event from the input field, for any key and for both press and
        // release, so the result follows what is typed. Only an Enter press returns true and
        // consumes the event; other keys return false and still reach the field.
        boolean handled = false;
        int aw_case = v.getId();
        switch (aw_case) {
            case R.id.edt_Sina:
                solve_equation(9);
                break;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            handled = (keyCode == KeyEvent.KEYCODE_ENTER);
        }
        return handled;
    }

    private void solve_equation(int aw_case) {
        switch (aw_case) {
            // Cases 0 to 8 compute nothing. They put a preset value in the input and a ready
            // answer from string resources in the output, so changes to the case 9 formula do not
            // reach them.
            case 0:
                edt_Sina.setText(getText(R.string.btn_0));
                edt_Sinx.setText(getText(R.string.x0));
                break;
            case 1:
                edt_Sina.setText(getText(R.string.btn_1));
                edt_Sinx.setText(getText(R.string.x1));
                break;
            case 2:
                edt_Sina.setText(getText(R.string.btn_2));
                edt_Sinx.setText(getText(R.string.x2));
                break;
            case 3:
                // Cases 3 to 8 pass the preset through MyActivity.numberFormat, for example
                // sqrt(3)/2 ≈ 0.866 in case 5, so the input shows the same form as a typed
                // decimal.
                edt_Sina.setText(MyActivity.numberFormat(0.5));
                edt_Sinx.setText(getText(R.string.x3));
                break;
            case 4:
                edt_Sina.setText(MyActivity.numberFormat(-0.5));
                edt_Sinx.setText(getText(R.string.x4));
                break;
            case 5:
                edt_Sina.setText(MyActivity.numberFormat(Math.sqrt(3) / 2));
                edt_Sinx.setText(getText(R.string.x5));
                break;
            case 6:
                edt_Sina.setText(MyActivity.numberFormat(-Math.sqrt(3) / 2));
                edt_Sinx.setText(getText(R.string.x6));
                break;
            case 7:
                edt_Sina.setText(MyActivity.numberFormat(Math.sqrt(2) / 2));
                edt_Sinx.setText(getText(R.string.x7));
                break;
            case 8:
                edt_Sina.setText(MyActivity.numberFormat(-Math.sqrt(2) / 2));
                edt_Sinx.setText(getText(R.string.x8));
                break;
            case 9:
                String a_input = edt_Sina.getText().toString();
                // Blue HTML pieces of the answer: (-1) to the power k followed by a middle dot,
                // πk, π followed by a middle dot, and (-1) to the power k+1 followed by a middle
                // dot.
                String k = "<font color=\"blue\">(-1)<small><sup>k</sup></small> &#183; </font>";
                String pk = "<font color=\"blue\">&#960;k</font>";
                String pi = "<font color=\"blue\">&#960; &#183; </font>";
                String k_plus = "<font color=\"blue\">(-1)<small><sup>k+1</sup></small> &#183; </font>";

                // если поле ввода пусто
                if (MyActivity.strIsEmpty(a_input)) {
                    edt_Sinx.setText("");
                    break;
                }

                // Past strIsEmpty, the field holds a number.
                double a = Double.parseDouble(a_input),
                        x_min,
                        x = Math.asin(a) / Math.PI;
                Spanned x_res;

                // если значение "a" больше единицы или меньше минус единицы
                if (a > +1 || a < -1) {
                    // For an a outside [-1, 1] the x computed above is NaN. The break skips the
                    // output, so the result field keeps its old text and only the toast appears.
                    Toast.makeText(this, (getString(R.string.need_input_correct_value)), Toast.LENGTH_LONG)
                            .show();
                    break;
                }

                // x is asin(a)/π, the principal angle as a multiple of π in [-0.5, 0.5]. For a =
                // 0.5, x = 1/6 ≈ 0.1667, and the answer reads x = (-1)^k · π · 0.1667 + πk, with
                // the number as numberFormat renders it.
                if (x > 0) {
                    x_res = Html.fromHtml("x = " + k + pi + MyActivity.numberFormat(x) + " + " + pk);
                } else {
                    // A non-positive x is negated and its sign moved into the power, since (-1)^k
                    // · (−m) = (-1)^(k+1) · m. For a = -0.5, x = -1/6 and x_min = 1/6, giving the
                    // k+1 form; a = 0 also lands in this branch.
                    x_min = x / -1;
                    x_res = Html.fromHtml("x = " + k_plus + pi + MyActivity.numberFormat(x_min) + " + " + pk);
                }

                edt_Sinx.setText(x_res);
                break;
        }
    }
}
