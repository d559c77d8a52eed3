package com.zenralin.formula10;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Screen that computes n! for the number typed into edtN and shows it in edtResult.
 */
public class Factorial extends Activity implements View.OnClickListener {
    private EditText edtN;
    private EditText edtResult;
    private Button butCalc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.factorial);
        this.setTitle(getString(R.string.app_name) + "  " + getString(R.string.btnAlgebra));

        edtN = (EditText) findViewById(R.id.edtN);
        edtResult = (EditText) findViewById(R.id.edtResult);
        butCalc = (Button) findViewById(R.id.btnCalc);
        butCalc.setOnClickListener(this);
        edtN.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Runs on every key event reaching edtN, so the result follows the typing; an
                // empty field gives an empty result.
                edtResult.setText(calcFactorial());
                boolean handled = false;
                // Only the Enter key-down is reported as handled; every other key still reaches
                // the field.
                if (event.getAction() == KeyEvent.ACTION_DOWN
                        && keyCode == KeyEvent.KEYCODE_ENTER) {
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCalc:
                // An empty field, or one holding only a sign or separator, gets a message instead
                // of a result.
                if (MyActivity.strIsEmpty(edtN.getText().toString())) {
                    Toast.makeText(this, getString(R.string.need_input_value), Toast.LENGTH_LONG).show();
                } else {
                    edtResult.setText(calcFactorial());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns "" for an empty field, or one holding only a sign or separator.
     */
    public String calcFactorial() {
        String res;
        if (MyActivity.strIsEmpty(edtN.getText().toString())) {
            res = "";
        } else {
            double inputValue;
            inputValue = Double.parseDouble(edtN.getText().toString());
            double outputValue = 1;
            // Multiplies n, n-1, ... while the factor stays at least 1, e.g. 5 gives 5*4*3*2*1 =
            // 120. For 0 or negatives the loop never runs and the result is 1; for 4.5 it gives
            // 4.5*3.5*2.5*1.5 = 59.0625. Past 170 the product is infinite, and the loop stops there.
            for (int k = 0; k <= inputValue - 1 && !Double.isInfinite(outputValue); k++) {
                outputValue *= inputValue - k;
            }
            // A double is used, so results past the long range still print, though not exactly.
            res = MyActivity.numberFormat(outputValue);
        }
        return res;
    }
}
