/*
 * Solves the 2×2 linear system a·x + b·y = c, d·x + e·y = f by Cramer's rule and writes x and y
 * into two output fields. The solve button and key events in any of the six coefficient fields all
 * call system_solution. It first checks that no field is empty; if one is, the outputs stay
 * unchanged.
 */
package com.zenralin.formula10;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class Solution_system extends Activity implements View.OnClickListener,
        View.OnKeyListener {

    /**
     * edtsA to edtsF hold the coefficients a to f. edtsX and edtsY only receive results and have
     * no key listener.
     */
    EditText edtsA, edtsB, edtsC, edtsD, edtsE, edtsF, edtsX, edtsY;
    Button btnSolution;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.solution_system);
        setTitle(getString(R.string.app_name) + "  " + getString(R.string.btnAlgebra));

        edtsA = (EditText) findViewById(R.id.edtsA);
        edtsB = (EditText) findViewById(R.id.edtsB);
        edtsC = (EditText) findViewById(R.id.edtsC);
        edtsD = (EditText) findViewById(R.id.edtsD);
        edtsE = (EditText) findViewById(R.id.edtsE);
        edtsF = (EditText) findViewById(R.id.edtsF);
        edtsX = (EditText) findViewById(R.id.edtsX);
        edtsY = (EditText) findViewById(R.id.edtsY);

        btnSolution = (Button) findViewById(R.id.btnSolution);
        btnSolution.setOnClickListener(this);

        edtsA.setOnKeyListener(this);
        edtsB.setOnKeyListener(this);
        edtsC.setOnKeyListener(this);
        edtsD.setOnKeyListener(this);
        edtsE.setOnKeyListener(this);
        edtsF.setOnKeyListener(this);
    }

    public void onClick(View v) {
        // Every click maps to case 1, and only btnSolution registers this listener.
        system_solution(1);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Each coefficient field passes its own case number, but all six cases run the same code.
        // Solving runs on every key event, and only an Enter press is consumed.
        boolean		handled	= false;
        int			aw_case	= v.getId();
        switch (aw_case) {
            case R.id.edtsA:
               system_solution(1);
                break;
            case R.id.edtsB:
                system_solution(2);
                break;
            case R.id.edtsC:
                system_solution(3);
                break;
            case R.id.edtsD:
                system_solution(4);
                break;
            case R.id.edtsE:
                system_solution(5);
                break;
            case R.id.edtsF:
                system_solution(6);
                break;
        }
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
            handled = (keyCode == KeyEvent.KEYCODE_ENTER);
        }
        return handled;
    }

    /**
     * Returns false at the first empty string and true otherwise, including for an empty array.
     */
    private boolean check_input_values(String[] edts) {
        boolean res = true;
        for(int i = 0; i < edts.length; i++) {
            if(MyActivity.strIsEmpty(edts[i])) {
                res = false;
                break;
            }
        }
        return res;
    }

    private void system_solution(int aw_case){
        String	et_a = edtsA.getText().toString(),
                et_b = edtsB.getText().toString(),
                et_c = edtsC.getText().toString(),
                et_d = edtsD.getText().toString(),
                et_e = edtsE.getText().toString(),
                et_f = edtsF.getText().toString();
        boolean res = check_input_values(new String[]{et_a, et_b, et_c, et_d, et_e, et_f});
        switch (aw_case) {
            case 1:case 2:case 3:case 4:case 5:case 6:
                if(res){
                    double a = Double.parseDouble(et_a);
                    double b = Double.parseDouble(et_b);
                    double c = Double.parseDouble(et_c);
                    double d = Double.parseDouble(et_d);
                    double e = Double.parseDouble(et_e);
                    double f = Double.parseDouble(et_f);

                    // Both results divide by the determinant a·e − b·d. For a=1, b=1, c=3, d=1,
                    // e=-1, f=1, the determinant is -2, x = (-3 − 1)/-2 = 2 and y = (1 − 3)/-2 =
                    // 1. A zero determinant makes the double division yield an infinity or NaN,
                    // not an exception.
                    double x = (c * e - b * f) / (a * e - b * d);
                    double y = (a * f - c * d) / (a * e - b * d);

                    edtsX.setText(MyActivity.numberFormat(x));
                    edtsY.setText(MyActivity.numberFormat(y));
                }
        break;
        }
    }
}
