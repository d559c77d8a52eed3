package com.zenralin.formula10;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Computes log_a(b), ln(b) or lg(b), depending on the button pressed.
 */
public class Logarithm extends Activity implements View.OnClickListener{
    EditText edtb, edta;
    EditText edtLn;
    EditText edtLg;
    EditText edtx;
    Button btnCalcLog;
    Button btnLn;
    Button btnLg;

    /**
     * Mode tag, only ever set to one of the literals "log", "ln" or "lg".
     */
    String mode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logarithm);
        this.setTitle(getString(R.string.app_name)+"  "+getString(R.string.btnAlgebra));

        edtb = (EditText)findViewById(R.id.edtb);
        edta = (EditText)findViewById(R.id.edta);
        edtLn = (EditText)findViewById(R.id.edtLn);
        edtLg = (EditText)findViewById(R.id.edtLg);
        edtx = (EditText)findViewById(R.id.edtx);
        btnCalcLog = (Button)findViewById(R.id.btnCalculateLogarithm);
        btnLn = (Button)findViewById(R.id.btnLn);
        btnLg = (Button)findViewById(R.id.btnLg);
        btnCalcLog.setOnClickListener(this);
        btnLn.setOnClickListener(this);
        btnLg.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCalculateLogarithm:
                mode = "log";
                CalcLog(mode);
                break;
            case R.id.btnLn:
                mode="ln";
                CalcLog(mode);
                break;
            case R.id.btnLg:
                mode = "lg";
                CalcLog(mode);
                break;
        }
    }
    /**
     * Always returns ""; results go into the matching field, and errors are shown as Toasts.
     */
    private String CalcLog(String mode) {
        String input_b = edtb.getText().toString();
        String input_a = edta.getText().toString();
        double b;
        double a = 0;
        double x;
        double xln;
        double xlg;

        // Compares by reference, which works only because mode always holds one of these literals; a
        // string built at runtime would match no branch.
        if(mode == "log") {
            if(MyActivity.strIsEmpty(input_b) || MyActivity.strIsEmpty(input_a)) {
                Toast.makeText(this,getText(R.string.need_input_value_a_b), Toast.LENGTH_LONG).show();
                return "";
            }
            // Only "log" reads a; for ln and lg, a stays 0, so the base check below passes.
            a = Double.parseDouble(edta.getText().toString());
        }
        if(MyActivity.strIsEmpty(input_b)) {
            Toast.makeText(this,getText(R.string.need_input_value_b), Toast.LENGTH_LONG).show();
            return "";
        }

        // Past strIsEmpty, the field holds a number: it takes only digits, one leading sign and
        // one point.
        b = Double.parseDouble(input_b);

        // Rejects a base that is negative, 0 or 1 and an argument that is negative or 0; for ln
        // and lg, a stays 0 and is no base.
        if(a < 0 || (a == 0 && mode == "log") || a == 1 || b <= 0) {
            Toast.makeText(this, getText(R.string.wrong_value), Toast.LENGTH_LONG).show();
        } else {
            if(mode == "log") {
                x = Math.log(b)/Math.log(a);
                edtx.setText(MyActivity.numberFormat(x));
            } else if (mode == "ln") {
                xln = Math.log(b);
                edtLn.setText(MyActivity.numberFormat(xln));
            } else if (mode == "lg") {
                xlg = Math.log10(b);
                edtLg.setText(MyActivity.numberFormat(xlg));
            }
        }
        return "";
    }
}
