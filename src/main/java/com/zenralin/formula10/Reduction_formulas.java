/*
 * Shows the reduction formulas for sin, cos, tg and ctg. Tapping one of eight angle buttons writes
 * that angle's label into all four angle views and a coloured HTML result into each of the four
 * result views. onCreate binds the views and registers the activity as the single click listener
 * for every button, so onClick depends on onCreate having run first. No arithmetic happens: each
 * case only picks fixed strings, and the views keep the last chosen case until another button is
 * tapped.
 */
package com.zenralin.formula10;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * The activity is its own OnClickListener, so one onClick serves every angle button. A new button
 * needs both a findViewById and setOnClickListener pair in onCreate and a case in onClick; without
 * either, taps on it do nothing.
 */
public class Reduction_formulas extends Activity implements View.OnClickListener {

    /**
     * Labels for the chosen angle expression; every tap gives all four of them the same string
     * resource.
     */
    TextView tv_sin_angle, tv_cos_angle, tv_tg_angle, tv_ctg_angle;
    /**
     * Result views. Each function keeps one colour in every case: sin green, cos red, tg blue, ctg
     * purple.
     */
    TextView tv_sin_res, tv_cos_res, tv_tg_res, tv_ctg_res;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reduction_formulas);
        // The title is the app name, two spaces, then the trigonometry section label.
        setTitle(getString(R.string.app_name) + "  " + getString(R.string.btnTrigonometry));

        tv_sin_angle = (TextView) findViewById(R.id.tv_sin_angle);
        tv_cos_angle = (TextView) findViewById(R.id.tv_cos_angle);
        tv_tg_angle = (TextView) findViewById(R.id.tv_tg_angle);
        tv_ctg_angle = (TextView) findViewById(R.id.tv_ctg_angle);
        tv_sin_res = (TextView) findViewById(R.id.tv_sin_res);
        tv_cos_res = (TextView) findViewById(R.id.tv_cos_res);
        tv_tg_res = (TextView) findViewById(R.id.tv_tg_res);
        tv_ctg_res = (TextView) findViewById(R.id.tv_ctg_res);

        Button btn_90_minus = (Button) findViewById(R.id.btn_90_minus);
        Button btn_180_minus = (Button) findViewById(R.id.btn_180_minus);
        Button btn_270_minus = (Button) findViewById(R.id.btn_270_minus);
        Button btn_360_minus = (Button) findViewById(R.id.btn_360_minus);
        Button btn_90_plus = (Button) findViewById(R.id.btn_90_plus);
        Button btn_180_plus = (Button) findViewById(R.id.btn_180_plus);
        Button btn_270_plus = (Button) findViewById(R.id.btn_270_plus);
        Button btn_360_plus = (Button) findViewById(R.id.btn_360_plus);

        // All eight buttons share this activity as their listener, so onClick can tell them apart
        // only by view id.
        btn_90_minus.setOnClickListener(this);
        btn_180_minus.setOnClickListener(this);
        btn_270_minus.setOnClickListener(this);
        btn_360_minus.setOnClickListener(this);
        btn_90_plus.setOnClickListener(this);
        btn_180_plus.setOnClickListener(this);
        btn_270_plus.setOnClickListener(this);
        btn_360_plus.setOnClickListener(this);
    }

    public void onClick(View v) {
        // The four results start as null and are written once, after the switch. An id matching no
        // case would leave them null and clear the result views, but only the eight buttons
        // registered in onCreate reach this method.
        Spanned res_sin = null, res_cos = null, res_tg = null, res_ctg = null;
        switch (v.getId()) {
            // The 90 and 270 cases swap each function for its co-function (sin to cos, tg to ctg,
            // and back). The 180 and 360 cases keep the function and change only the sign. In this
            // case, for example, sin gives + cos α and tg gives + ctg α.
            case R.id.btn_90_minus:
                tv_sin_angle.setText(getText(R.string.btn_90_minus));
                tv_cos_angle.setText(getText(R.string.btn_90_minus));
                tv_tg_angle.setText(getText(R.string.btn_90_minus));
                tv_ctg_angle.setText(getText(R.string.btn_90_minus));

                // The leading sign is part of each string, so "+" appears explicitly for positive
                // results; &#945; renders as alpha.
                res_sin = Html.fromHtml("<font color=\"green\"> + cos &#945;</font>");
                res_cos = Html.fromHtml("<font color=\"red\"> + sin &#945;</font>");
                res_tg = Html.fromHtml("<font color=\"blue\"> + ctg &#945;</font>");
                res_ctg = Html.fromHtml("<font color=\"purple\"> + tg &#945;</font>");
                break;
            case R.id.btn_180_minus:
                tv_sin_angle.setText(getText(R.string.btn_180_minus));
                tv_cos_angle.setText(getText(R.string.btn_180_minus));
                tv_tg_angle.setText(getText(R.string.btn_180_minus));
                tv_ctg_angle.setText(getText(R.string.btn_180_minus));

                res_sin = Html.fromHtml("<font color=\"green\"> + sin &#945;</font>");
                // In the 180-minus case only sin keeps a plus sign; cos, tg and ctg all turn
                // negative.
                res_cos = Html.fromHtml("<font color=\"red\"> - cos &#945;</font>");
                res_tg = Html.fromHtml("<font color=\"blue\"> - tg &#945;</font>");
                res_ctg = Html.fromHtml("<font color=\"purple\"> - ctg &#945;</font>");
                break;
            case R.id.btn_270_minus:
                tv_sin_angle.setText(getText(R.string.btn_270_minus));
                tv_cos_angle.setText(getText(R.string.btn_270_minus));
                tv_tg_angle.setText(getText(R.string.btn_270_minus));
                tv_ctg_angle.setText(getText(R.string.btn_270_minus));

                res_sin = Html.fromHtml("<font color=\"green\"> - cos &#945;</font>");
                res_cos = Html.fromHtml("<font color=\"red\"> - sin &#945;</font>");
                res_tg = Html.fromHtml("<font color=\"blue\"> + ctg &#945;</font>");
                res_ctg = Html.fromHtml("<font color=\"purple\"> + tg &#945;</font>");
                break;
            case R.id.btn_360_minus:
                tv_sin_angle.setText(getText(R.string.btn_360_minus));
                tv_cos_angle.setText(getText(R.string.btn_360_minus));
                tv_tg_angle.setText(getText(R.string.btn_360_minus));
                tv_ctg_angle.setText(getText(R.string.btn_360_minus));

                res_sin = Html.fromHtml("<font color=\"green\"> - sin &#945;</font>");
                res_cos = Html.fromHtml("<font color=\"red\"> + cos &#945;</font>");
                res_tg = Html.fromHtml("<font color=\"blue\"> - tg &#945;</font>");
                res_ctg = Html.fromHtml("<font color=\"purple\"> - ctg &#945;</font>");
                break;
            case R.id.btn_90_plus:
                tv_sin_angle.setText(getText(R.string.btn_90_plus));
                tv_cos_angle.setText(getText(R.string.btn_90_plus));
                tv_tg_angle.setText(getText(R.string.btn_90_plus));
                tv_ctg_angle.setText(getText(R.string.btn_90_plus));

                // The 90-plus case keeps the co-function swap of 90-minus, but cos, tg and ctg
                // become negative while sin stays positive.
                res_sin = Html.fromHtml("<font color=\"green\"> + cos &#945;</font>");
                res_cos = Html.fromHtml("<font color=\"red\"> - sin &#945;</font>");
                res_tg = Html.fromHtml("<font color=\"blue\"> - ctg &#945;</font>");
                res_ctg = Html.fromHtml("<font color=\"purple\"> - tg &#945;</font>");
                break;
            case R.id.btn_180_plus:
                tv_sin_angle.setText(getText(R.string.btn_180_plus));
                tv_cos_angle.setText(getText(R.string.btn_180_plus));
                tv_tg_angle.setText(getText(R.string.btn_180_plus));
                tv_ctg_angle.setText(getText(R.string.btn_180_plus));

                // The 180-plus case negates sin and cos but leaves tg and ctg positive, because
                // their two sign changes cancel.
                res_sin = Html.fromHtml("<font color=\"green\"> - sin &#945;</font>");
                res_cos = Html.fromHtml("<font color=\"red\"> - cos &#945;</font>");
                res_tg = Html.fromHtml("<font color=\"blue\"> + tg &#945;</font>");
                res_ctg = Html.fromHtml("<font color=\"purple\"> + ctg &#945;</font>");
                break;
            case R.id.btn_270_plus:
                tv_sin_angle.setText(getText(R.string.btn_270_plus));
                tv_cos_angle.setText(getText(R.string.btn_270_plus));
                tv_tg_angle.setText(getText(R.string.btn_270_plus));
                tv_ctg_angle.setText(getText(R.string.btn_270_plus));

                res_sin = Html.fromHtml("<font color=\"green\"> - cos &#945;</font>");
                res_cos = Html.fromHtml("<font color=\"red\"> + sin &#945;</font>");
                res_tg = Html.fromHtml("<font color=\"blue\"> - ctg &#945;</font>");
                res_ctg = Html.fromHtml("<font color=\"purple\"> - tg &#945;</font>");
                break;
            case R.id.btn_360_plus:
                tv_sin_angle.setText(getText(R.string.btn_360_plus));
                tv_cos_angle.setText(getText(R.string.btn_360_plus));
                tv_tg_angle.setText(getText(R.string.btn_360_plus));
                tv_ctg_angle.setText(getText(R.string.btn_360_plus));

                // The 360-plus case returns every function unchanged with a plus sign.
                res_sin = Html.fromHtml("<font color=\"green\"> + sin &#945;</font>");
                res_cos = Html.fromHtml("<font color=\"red\"> + cos &#945;</font>");
                res_tg = Html.fromHtml("<font color=\"blue\"> + tg &#945;</font>");
                res_ctg = Html.fromHtml("<font color=\"purple\"> + ctg &#945;</font>");
                break;
        }
        // Each branch only has to choose four Spanned values, because they are written here in one
        // place. The angle labels were already set inside the branch.
        tv_sin_res.setText(res_sin);
        tv_cos_res.setText(res_cos);
        tv_tg_res.setText(res_tg);
        tv_ctg_res.setText(res_ctg);
    }
}
