/*
 * Hosts the home screen, whose four buttons open the algebra, geometry, trigonometry and about
 * screens. It also holds two static helpers the formula screens share. One rejects input that
 * cannot be parsed as a number. The other prints a double with at most four decimals and no
 * trailing zeros.
 */
package com.zenralin.formula10;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Formatter;

public class MyActivity extends Activity implements View.OnClickListener {
    TextView tv_about_main;

    /**
     * Whole values print with no decimals, e.g. 120.0 gives "120". Others are rounded to four
     * places and stripped of trailing zeros and a bare separator: 2.5 gives "2.5000" then "2.5",
     * and 0.00001 gives "0.0000" then "0". Infinity fails the whole-number test and prints as
     * "Infinity".
     */
    protected static String numberFormat(Double inputValue) {
        String outputValue;
        Formatter fmt = new Formatter();

        if(inputValue % 1 != 0) {
            fmt.format("%.4f", inputValue);
            String res = fmt.toString();
            int i = res.length() - 1;

            while(i >= 0) {
                char curChar = res.charAt(i);
                if(curChar == '0') {
                    res = res.substring(0, res.length() - 1);
                    i--;
                } else if(curChar == '.' || curChar == ',') {
                    res = res.substring(0, res.length() - 1);
                    break;
                } else {
                    break;
                }
            }
            outputValue = res.replace(",", ".");
            // A tiny negative such as -0.00001 trims to "-0" and is shown as "0".
            if(outputValue.length() == 0 || outputValue.equals("-0")) {
                outputValue = "0";
            }
        } else {
            // Adding 0.0 turns -0 into 0, so a whole -0 prints as "0".
            outputValue = fmt.format("%.0f", inputValue + 0.0).toString();
        }
        return outputValue;
    }

    /**
     * True for the empty string, a lone sign or separator, or a sign followed by a point, all of
     * which Double.parseDouble would reject; callers check this before parsing.
     */
    protected static boolean strIsEmpty(String s) {
        boolean res = false;
        if(s.length() == 0 || s.equals("-") || s.equals("+") || s.equals(".") || s.equals(",") || s.equals("-.")
                || s.equals("+.")) {
            res = true;
        }
        return res;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);

        tv_about_main = (TextView) findViewById(R.id.tv_about_main);

        Button btnAlgebra = (Button) findViewById(R.id.btnAlgebra);
        Button btnGeometry = (Button) findViewById(R.id.btnGeometry);
        Button btnTrygonometry = (Button) findViewById(R.id.btnTrygonometry);
        Button btnAbout = (Button) findViewById(R.id.btnAbout);

        btnAlgebra.setOnClickListener(this);
        btnGeometry.setOnClickListener(this);
        btnTrygonometry.setOnClickListener(this);
        btnAbout.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * All four buttons share this listener and are told apart by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAlgebra:
                Intent intentA = new Intent(this, Algebra.class);
                startActivity(intentA);
                break;
            case R.id.btnGeometry:
                Intent intentG = new Intent(this, Geometry.class);
                startActivity(intentG);
                break;
            case R.id.btnTrygonometry:
                Intent intentT = new Intent(this, Trigonometry.class);
                startActivity(intentT);
                break;
            case R.id.btnAbout:
                Intent intentAb = new Intent(this, About.class);
                startActivity(intentAb);
                break;
        }
    }
}
