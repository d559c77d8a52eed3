/*
 * Solves ctg x = a, taking a from an input field and writing the general solution to a result
 * field. Seven preset buttons map to modes 0–6, which write a fixed a and a prepared answer from
 * string resources. Mode 9, from the solve button or from any key event on the input, computes the
 * arccotangent as arctan(1/a) expressed as a fraction of π. A negative coefficient is printed as
 * its absolute value after an explicit minus. Unlike the cosine screen there is no range check,
 * since every real a is accepted.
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

public class Ctg_x extends Activity implements View.OnClickListener, View.OnKeyListener {

    /**
     * Input field for a and output field for the solution; the output is written only by
     * solve_equation_ctg.
     */
    EditText edt_Ctga, edt_Ctgx;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ctg_x);
        setTitle(getString(R.string.app_name) + "  " + getString(R.string.btnTrigonometry)); //устанавливаем название своего приложения

        edt_Ctga = (EditText) findViewById(R.id.edt_Ctga);
        edt_Ctgx = (EditText) findViewById(R.id.edt_Ctgx);

        Button btn_0ctg = (Button) findViewById(R.id.btn_0ctg);
        Button btn_1ctg = (Button) findViewById(R.id.btn_1ctg);
        Button btn_2ctg = (Button) findViewById(R.id.btn_2ctg);
        Button btn_3ctg = (Button) findViewById(R.id.btn_3ctg);
        Button btn_4ctg = (Button) findViewById(R.id.btn_4ctg);
        Button btn_5ctg = (Button) findViewById(R.id.btn_5ctg);
        Button btn_6ctg = (Button) findViewById(R.id.btn_6ctg);
        Button btn_solution_sin = (Button) findViewById(R.id.btn_solution_ctg);

        btn_0ctg.setOnClickListener(this);
        btn_1ctg.setOnClickListener(this);
        btn_2ctg.setOnClickListener(this);
        btn_3ctg.setOnClickListener(this);
        btn_4ctg.setOnClickListener(this);
        btn_5ctg.setOnClickListener(this);
        btn_6ctg.setOnClickListener(this);
        btn_solution_sin.setOnClickListener(this);

        edt_Ctga.setOnKeyListener(this);
    }

    /**
     * Preset buttons pass indices 0–6 and the solve button passes 9; modes 7 and 8 are never sent
     * here.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_0ctg:
                solve_equation_ctg(0);
                break;

            case R.id.btn_1ctg:
                solve_equation_ctg(1);
                break;

            case R.id.btn_2ctg:
                solve_equation_ctg(2);
                break;

            case R.id.btn_3ctg:
                solve_equation_ctg(3);
                break;

            case R.id.btn_4ctg:
                solve_equation_ctg(4);
                break;

            case R.id.btn_5ctg:
                solve_equation_ctg(5);
                break;

            case R.id.btn_6ctg:
                solve_equation_ctg(6);
                break;

            case R.id.btn_solution_ctg:
                // Solves the typed value, also after a preset: the on-screen keyboard sends no key
                // events to switch to mode 9.
                solve_equation_ctg(9);
                break;
        }
    }

    /**
     * Any key event on the input re-solves in mode 9, both key-down and key-up, so the text the
     * user just typed is picked up on key-up.
     */
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean bnReturn = false; //будем возвращать false, тогда обрабатываться кнопка продолжит

        switch (v.getId()) {
            case R.id.edt_Ctga: //был нажат edt_Ctga
                solve_equation_ctg(9);
                break;
        }

        //нажата кнопка Enter
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            bnReturn = true; //будем возвращать true, тогда обрабатываться кнопка перестанет
        }
        // Only Enter's key-down returns true and is consumed; other keys still reach the field.
        return bnReturn;
    }

    /**
     * Modes 0–6 overwrite both fields with a preset pair, 9 computes from the typed text, and
     * other values do nothing.
     */
    private void solve_equation_ctg(int i) { //решаем уравнения ctg x
        String a_input;
        double x, x_min;
        Spanned x_res;
        String pk, pi;

        switch (i) {
            case 0:
                edt_Ctga.setText(getText(R.string.btn_0tg));
                edt_Ctgx.setText(getText(R.string.x_0ct));
                break;

            case 1:
                edt_Ctga.setText(getText(R.string.btn_1tg));
                edt_Ctgx.setText(getText(R.string.x_1ct));
                break;

            case 2:
                edt_Ctga.setText(getText(R.string.btn_2tg));
                edt_Ctgx.setText(getText(R.string.x_2ct));
                break;

            case 3:
                // Presets 3–6 format exact values with numberFormat, so they appear in the same
                // format as computed answers; presets 0–2 use resource text.
                edt_Ctga.setText(MyActivity.numberFormat(Math.sqrt(3)));
                edt_Ctgx.setText(getText(R.string.x_3ct));
                break;

            case 4:
                edt_Ctga.setText(MyActivity.numberFormat(-Math.sqrt(3)));
                edt_Ctgx.setText(getText(R.string.x_4ct));
                break;

            case 5:
                edt_Ctga.setText(MyActivity.numberFormat(Math.sqrt(3)/3));
                edt_Ctgx.setText(getText(R.string.x_5ct));
                break;

            case 6:
                edt_Ctga.setText(MyActivity.numberFormat(-Math.sqrt(3)/3));
                edt_Ctgx.setText(getText(R.string.x_6ct));
                break;

            case 9:
                a_input = edt_Ctga.getText().toString();
                // Markup for the period term and the π factor around the computed coefficient.
                pk = "<font color=\"blue\">\u03c0n</font>";
                pi = "<font color=\"blue\">\u03c0 \u00b7 </font>";

                if(!MyActivity.strIsEmpty(a_input)) {
                    double a = Double.parseDouble(a_input);

                    // arcctg(a) = arctg(1 / a), в долях π
                    x = Math.atan(1/a) / Math.PI;

                    // atan returns a value in (-π/2, π/2), so x lies in [-0.5, 0.5]. For a = 1, x
                    // = 0.25 prints with the plain prefix; for a = -1, x = -0.25 takes the minus
                    // branch and prints 0.25. For a = 0, 1/a is infinite, atan gives π/2 and x =
                    // 0.5.
                    if(x > 0) {
                        x_res = Html.fromHtml("x = " + pi + MyActivity.numberFormat(x) + " + " + pk);
                    } else {
                        x_min = x * -1;
                        x_res = Html.fromHtml("x =  - " + pi + MyActivity.numberFormat(x_min) + " + " + pk);
                    }
                    edt_Ctgx.setText(x_res);
                } else {
                    // An empty input clears the result.
                    edt_Ctgx.setText("");
                }
                break;
        }
    }
}
