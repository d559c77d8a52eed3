/*
 * Solves cos x = a, taking a from an input field and writing the general solution to a result
 * field. Nine preset buttons map to modes 0–8, which write a fixed a into the input and a prepared
 * answer from string resources into the result. Mode 9, reached from the solve button or from any
 * key event on the input, parses the typed value. It rejects values outside [-1, 1] with a toast
 * and otherwise renders the solution as styled HTML with acos(a)/π as the coefficient of π. Only
 * solve_equation_cos writes the fields; both listeners only choose its mode.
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

public class Cos_x extends Activity implements View.OnClickListener, View.OnKeyListener {

    /**
     * Input field for a and output field for the solution; the output is written only by
     * solve_equation_cos.
     */
    EditText edt_Cosa, edt_Cosx;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cos_x);
        setTitle(getString(R.string.app_name) + "  " + getString(R.string.btnTrigonometry)); //устанавливаем название своего приложения

        edt_Cosa = (EditText) findViewById(R.id.edt_Cosa);
        edt_Cosx = (EditText) findViewById(R.id.edt_Cosx);

        Button btn_0c = (Button) findViewById(R.id.btn_0c);
        Button btn_1c = (Button) findViewById(R.id.btn_1c);
        Button btn_2c = (Button) findViewById(R.id.btn_2c);
        Button btn_3c = (Button) findViewById(R.id.btn_3c);
        Button btn_4c = (Button) findViewById(R.id.btn_4c);
        Button btn_5c = (Button) findViewById(R.id.btn_5c);
        Button btn_6c = (Button) findViewById(R.id.btn_6c);
        Button btn_7c = (Button) findViewById(R.id.btn_7c);
        Button btn_8c = (Button) findViewById(R.id.btn_8c);
        Button btn_solution_sin = (Button) findViewById(R.id.btn_solution_cos);

        btn_0c.setOnClickListener(this);
        btn_1c.setOnClickListener(this);
        btn_2c.setOnClickListener(this);
        btn_3c.setOnClickListener(this);
        btn_4c.setOnClickListener(this);
        btn_5c.setOnClickListener(this);
        btn_6c.setOnClickListener(this);
        btn_7c.setOnClickListener(this);
        btn_8c.setOnClickListener(this);
        btn_solution_sin.setOnClickListener(this);

        edt_Cosa.setOnKeyListener(this);
    }

    /**
     * Each preset button passes its own index 0–8 as the mode; ids not listed are ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_0c:
                solve_equation_cos(0);
                break;

            case R.id.btn_1c:
                solve_equation_cos(1);
                break;

            case R.id.btn_2c:
                solve_equation_cos(2);
                break;

            case R.id.btn_3c:
                solve_equation_cos(3);
                break;

            case R.id.btn_4c:
                solve_equation_cos(4);
                break;

            case R.id.btn_5c:
                solve_equation_cos(5);
                break;

            case R.id.btn_6c:
                solve_equation_cos(6);
                break;

            case R.id.btn_7c:
                solve_equation_cos(7);
                break;

            case R.id.btn_8c:
                solve_equation_cos(8);
                break;

            case R.id.btn_solution_cos:
                // Solves the typed value, also after a preset: the on-screen keyboard sends no key
                // events to switch to mode 9.
                solve_equation_cos(9);
                break;
        }
    }

    /**
     * Any key event on the input re-solves in mode 9, both key-down and key-up. The key-down pass
     * runs before the field inserts the character, so the key-up pass sees the updated text.
     */
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean bnReturn = false; //будем возвращать false, тогда обрабатываться кнопка продолжит

        switch (v.getId()) {
            case R.id.edt_Cosa: //был нажат edt_Cosa
                solve_equation_cos(9);
                break;
        }

        //нажата кнопка Enter
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            bnReturn = true; //будем возвращать true, тогда обрабатываться кнопка перестанет
        }
        // Only Enter's key-down is consumed; other keys fall through so the field still receives
        // them.
        return bnReturn;
    }

    /**
     * Modes 0–8 overwrite both fields with a preset pair, 9 computes from the typed text, and any
     * other value changes nothing. A preset's setText fires no key event, so the result stays the
     * prepared string until the user types or presses solve.
     */
    private void solve_equation_cos(int i) { //решаем уравнения cos x
        String a_input;
        double a, x;
        Spanned x_res;
        String n, pi, pn;

        switch (i) {
            case 0:
                edt_Cosa.setText(getText(R.string.btn_0));
                edt_Cosx.setText(getText(R.string.x_0));
                break;

            case 1:
                edt_Cosa.setText(getText(R.string.btn_1));
                edt_Cosx.setText(getText(R.string.x_1));
                break;

            case 2:
                edt_Cosa.setText(getText(R.string.btn_2));
                edt_Cosx.setText(getText(R.string.x_2));
                break;

            case 3:
                // Presets 3–8 run exact values through numberFormat, so the input shows them in
                // the same format as computed results; presets 0–2 use fixed resource text.
                edt_Cosa.setText(MyActivity.numberFormat(0.5));
                edt_Cosx.setText(getText(R.string.x_3));
                break;

            case 4:
                edt_Cosa.setText(MyActivity.numberFormat(-0.5));
                edt_Cosx.setText(getText(R.string.x_4));
                break;

            case 5:
                edt_Cosa.setText(MyActivity.numberFormat(Math.sqrt(3.0)/2));
                edt_Cosx.setText(getText(R.string.x_5));
                break;

            case 6:
                edt_Cosa.setText(MyActivity.numberFormat(-Math.sqrt(3.0) / 2));
                edt_Cosx.setText(getText(R.string.x_6));
                break;

            case 7:
                edt_Cosa.setText(MyActivity.numberFormat(Math.sqrt(2.0)/2));
                edt_Cosx.setText(getText(R.string.x_7));
                break;

            case 8:
                edt_Cosa.setText(MyActivity.numberFormat(-Math.sqrt(2.0)/2));
                edt_Cosx.setText(getText(R.string.x_8));
                break;

            case 9:
                a_input = edt_Cosa.getText().toString();
                // Markup pieces placed around the computed coefficient; they are rebuilt on each
                // call, even when the input turns out empty.
                n = "<font color=\"blue\">\u00b1</font>";
                pn = "<font color=\"blue\">2 \u03c0n</font>";
                pi = "<font color=\"blue\">\u03c0 \u00b7 </font>";

                if(!MyActivity.strIsEmpty(a_input)) {
                    a = Double.parseDouble(a_input);

                    // Out-of-range input only shows a toast; the previous result stays in the
                    // output field.
                    if(a > 1 || a < -1) {
                        Toast toast = Toast.makeText(this, getString(R.string.need_input_correct_value), Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        // acos returns a value in [0, π], so x is a fraction of π in [0, 1]: a =
                        // 0.5 gives 1/3, a = 1 gives 0 and a = -1 gives 1.
                        x = Math.acos(a) / Math.PI;
                        x_res = Html.fromHtml("x = " + n + pi + MyActivity.numberFormat(x) + " + " + pn);
                        edt_Cosx.setText(x_res);
                    }
                } else {
                    // An empty input clears the result instead of leaving an answer for an earlier
                    // value.
                    edt_Cosx.setText("");
                }
                break;
        }
    }
}
