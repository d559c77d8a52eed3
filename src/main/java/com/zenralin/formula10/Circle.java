/*
 * Calculates a circle's area from its radius or diameter, and a sector's angle, arc length and
 * area from its radius. Typing in an input field goes through onKey, which calls a calculator with
 * a mode number naming that field. The calculator stores the mode in btnTag or btnTagSector, so
 * each button repeats the last mode. Each calculator reads the current field text, fills the
 * companion field, then rebuilds a styled area label in an output field. In the circle calculator
 * an empty input clears the companion field, and a zero radius leaves either area label without a
 * number.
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

/**
 * Implements both listener interfaces itself, so one onClick and one onKey serve every registered
 * button and field, branching on the view id.
 */
public class Circle extends Activity implements View.OnClickListener, View.OnKeyListener {

    /**
     * The first three fields belong to the circle (radius, diameter, area output) and the rest to
     * the sector (radius, angle, arc length, area output); the two area fields are only ever
     * written, never read.
     */
    EditText edtR, edtd, edtScircleD, edtRsector, edtAlphaSector, edtLSector, edtScektor;
    Button btnSr, btnScektor;
    /**
     * Remember which field drove the last calculation of the circle (1 = radius, 2 = diameter) and
     * of the sector (1 = sector radius, 2 = angle, 3 = arc length), so the buttons repeat it.
     */
    int btnTag = 1;
    int btnTagSector = 1;

    /**
     * Only the five input fields get the key listener; the two area fields get none, so typing in
     * them triggers no recompute.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle);
        setTitle(getString(R.string.app_name) + "  " + getString(R.string.btnGeometry)); //устанавливаем название своего приложения

        edtR = (EditText) findViewById(R.id.edtR);
        edtd = (EditText) findViewById(R.id.edtd);
        edtScircleD = (EditText) findViewById(R.id.edtScircleD);

        edtRsector = (EditText) findViewById(R.id.edtRsector);
        edtAlphaSector = (EditText) findViewById(R.id.edtAlphaSector);
        edtLSector = (EditText) findViewById(R.id.edtLSector);
        edtScektor = (EditText) findViewById(R.id.edtScektor);

        btnSr = (Button) findViewById(R.id.btnSr);
        btnScektor = (Button) findViewById(R.id.btnScektor);

        btnSr.setOnClickListener(this);
        btnScektor.setOnClickListener(this);

        edtR.setOnKeyListener(this);
        edtd.setOnKeyListener(this);
        edtRsector.setOnKeyListener(this);
        edtAlphaSector.setOnKeyListener(this);
        edtLSector.setOnKeyListener(this);
    }

    /**
     * Each button recomputes from whichever of its fields was edited last rather than from a
     * fixed input.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSr: //вычисляем площадь круга
                calc_area_circle(btnTag);
                break;

            case R.id.btnScektor: //вычисляем площадь сектора
                calc_area_sector(btnTagSector);
                break;
        }
    }

    /**
     * Mode 1 takes the radius and fills the diameter; mode 2 takes the diameter and fills the
     * radius; either way the area is rebuilt.
     */
    private void calc_area_circle(int i) { //вычисляем площадь круга
        // r starts at 0, so a branch that parses no radius leaves the area label without a number.
        double r = 0, d, S = 0;
        String edtRstr, edtdstr, Sstr;
        Spanned Sspan;

        // Storing the mode here lets btnSr repeat whichever field the user typed in last, since
        // onKey calls this with 1 or 2.
        btnTag = i;

        switch (i) {
            case 1:
                edtRstr = edtR.getText().toString();
                if(!MyActivity.strIsEmpty(edtRstr)) {
                    r = Double.parseDouble(edtRstr);

                    // For r = 3 the diameter field shows 6.
                    d = r * 2;
                    edtd.setText(MyActivity.numberFormat(d));
                } else {
                    edtd.setText("");
                }
                break;

            case 2:
                edtdstr = edtd.getText().toString();
                if(!MyActivity.strIsEmpty(edtdstr)) {
                    // d briefly holds the halved diameter, which is the radius: typing 10 puts 5
                    // in the radius field and gives an area of 25·π, about 78.54.
                    d = Double.parseDouble(edtdstr) / 2;
                    r = d;
                    edtR.setText(MyActivity.numberFormat(r));
                } else {
                    edtR.setText("");
                }
                break;
        }

        // Html.fromHtml turns this markup into styled text: a blue label with a small subscript,
        // followed by the number when there is one.
        Sstr = "<font color=\"blue\">S<small><sub>\u043a\u0440</sub></small> = </font>";

        // A zero radius, from empty input or a typed 0, shows only the label; a negative radius
        // still gives a positive area because it is squared.
        if(r != 0.0) {
            S = Math.PI * r * r;
            Sspan = Html.fromHtml(Sstr + MyActivity.numberFormat(S));
        } else {
            Sspan = Html.fromHtml(Sstr);
        }
        edtScircleD.setText(Sspan);
    }

    /**
     * Mode 1 means the radius was edited, 2 the angle in degrees, 3 the arc length; the mode picks
     * which of angle and arc length is derived from the others, and the area is then rebuilt from
     * r and alpha.
     */
    private void calc_area_sector(int i) { //вычисляем площадь сектора
        double r = 0, L = 0, alpha = 0, S = 0;
        String edtRstr, edtLstr, edtAlphastr, Sstr;
        Spanned Sspan;

        btnTagSector = i;

        // All three texts are read before any field is changed, so the clears below do not alter
        // the branch tests made in this call.
        edtRstr = edtRsector.getText().toString();
        edtAlphastr = edtAlphaSector.getText().toString();
        edtLstr = edtLSector.getText().toString();

        switch (i) {
            case 1:
                // With a radius, a filled arc length wins and the angle is recomputed from it;
                // only an empty arc lets a filled angle produce the arc. With only a radius typed,
                // r is never parsed, so the area shows no number. With no radius but both others
                // filled, a toast asks for the radius and both are cleared.
                if(!MyActivity.strIsEmpty(edtRstr)) {
                    if(!MyActivity.strIsEmpty(edtLstr)) {
                        if(!MyActivity.strIsEmpty(edtAlphastr)) {
                            edtAlphaSector.setText("");
                        }

                        r = Double.parseDouble(edtRstr);
                        L = Double.parseDouble(edtLstr);
                        // α = 180·L / (π·r); r = 2, L = π gives 90 degrees. A radius of 0 gives no
                        // angle.
                        alpha = (180 * L / Math.PI) / r;
                        edtAlphaSector.setText(r != 0 ? MyActivity.numberFormat(alpha) : "");
                    } else if(!MyActivity.strIsEmpty(edtAlphastr)) {
                        if(!MyActivity.strIsEmpty(edtLstr)) {
                            edtLSector.setText("");
                        }

                        r = Double.parseDouble(edtRstr);
                        alpha = Double.parseDouble(edtAlphastr);
                        // Arc length L = π·r·α/180: r = 2 and α = 90 gives π, about 3.14.
                        L = Math.PI * r * alpha / 180;
                        edtLSector.setText(MyActivity.numberFormat(L));
                    }
                } else if(!MyActivity.strIsEmpty(edtLstr) && !MyActivity.strIsEmpty(edtAlphastr)) {
                    Toast toast = Toast.makeText(this, getString(R.string.input_value_r), Toast.LENGTH_LONG);
                    toast.show();
                    edtLSector.setText("");
                    edtAlphaSector.setText("");
                }
                break;

            case 2:
                // Editing the angle clears the arc length first, then recomputes it when a radius
                // exists; without a radius a toast asks for one and the arc stays empty.
                if(!MyActivity.strIsEmpty(edtAlphastr)) {
                    if(!MyActivity.strIsEmpty(edtLstr)) {
                        edtLSector.setText("");
                    }

                    if(!MyActivity.strIsEmpty(edtRstr)) {
                        r = Double.parseDouble(edtRstr);
                        alpha = Double.parseDouble(edtAlphastr);
                        L = Math.PI * r * alpha / 180;
                        edtLSector.setText(MyActivity.numberFormat(L));
                    } else {
                        Toast toast = Toast.makeText(this, getString(R.string.input_value_r), Toast.LENGTH_LONG);
                        toast.show();
                    }
                } else {
                    edtLSector.setText("");
                }
                break;

            case 3:
                // Editing the arc length clears the angle first and recomputes it from the radius;
                // without a radius a toast appears and the angle stays empty.
                if(!MyActivity.strIsEmpty(edtLstr)) {
                    if(!MyActivity.strIsEmpty(edtAlphastr)) {
                        edtAlphaSector.setText("");
                    }

                    if(!MyActivity.strIsEmpty(edtRstr)) {
                        r = Double.parseDouble(edtRstr);
                        L = Double.parseDouble(edtLstr);
                        // Same formula as mode 1: r = 1 and L = π gives 180 degrees.
                        alpha = (180 * L / Math.PI) / r;
                        edtAlphaSector.setText(r != 0 ? MyActivity.numberFormat(alpha) : "");
                    } else {
                        Toast toast = Toast.makeText(this, getString(R.string.input_value_r), Toast.LENGTH_LONG);
                        toast.show();
                    }
                } else {
                    edtAlphaSector.setText("");
                }
                break;
        }

        Sstr = "<font color=\"blue\">S<small><sub>\u0441\u0435\u043a\u0442</sub></small> = </font>";

        // Sector area S = π·r²·α/360: r = 2 and α = 90 gives π. In mode 2 or 3 without a radius, r
        // stays 0 and only the label is shown.
        if(r != 0.0) {
            S = Math.PI * r * r * alpha / 360;
            Sspan = Html.fromHtml(Sstr + MyActivity.numberFormat(S));
        } else {
            Sspan = Html.fromHtml(Sstr);
        }
        edtScektor.setText(Sspan);
    }

    /**
     * Every key event on an input field, key-down and key-up alike, recomputes in that field's
     * mode. The listener runs before the field handles the key, so the key-down pass still sees
     * the old text and the key-up pass sees the new text.
     */
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean bnReturn = false; //будем возвращать false, тогда обрабатываться кнопка продолжит

        switch (v.getId()) {
            case R.id.edtR: //был нажат edtR
                calc_area_circle(1);
                break;

            case R.id.edtd: //был нажат edtd
                calc_area_circle(2);
                break;

            case R.id.edtRsector: //был нажат edtRsector
                calc_area_sector(1);
                break;

            case R.id.edtAlphaSector: //был нажат edtAlphaSector
                calc_area_sector(2);
                break;

            case R.id.edtLSector: //был нажат edtLSector
                calc_area_sector(3);
                break;
        }

        //нажата кнопка Enter
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            bnReturn = true; //будем возвращать true, тогда обрабатываться кнопка перестанет
        }
        // False for every other key lets the field still insert the typed character.
        return bnReturn;
    }
}
