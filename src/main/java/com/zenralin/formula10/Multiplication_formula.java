/*
 * Fills a table with the first twelve entries of the multiplication formula string array, two per
 * row. This gives six rows whose left cells are dark purple and whose right cells are light
 * purple.
 */
package com.zenralin.formula10;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class Multiplication_formula extends Activity {
    TableLayout tlMultiplication;
    TableRow tr;
    TextView tv;
    String[] multiplication_formula_list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.multiplication_formula);
    this.setTitle(getString(R.string.app_name)+"  "+getString(R.string.btnAlgebra));

    tlMultiplication = (TableLayout)findViewById(R.id.tlMultiplication);

        TableRow.LayoutParams lpView = new TableRow.LayoutParams();
        // Every cell fills its row's width at 35 pixels high, with 5-pixel side and bottom
        // margins; weight 1 on both cells splits each row evenly.
        TableRow.LayoutParams lpView2 = new TableRow.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 35);
        lpView2.leftMargin = 5;
        lpView2.rightMargin = 5;
        lpView2.bottomMargin = 5;
        lpView2.weight = 1;

        multiplication_formula_list = getResources().getStringArray(R.array.multiplication_formula_list);

        // Reads indices 0 to 11 whatever the array's size, so the array needs at least twelve
        // entries.
        for (int i = 0; i < 12; i++) {
            boolean it_odd = true;

            // it_odd is true for even indices: index 0 starts a row and index 1 completes it, so
            // at i = 2 a fresh row begins.
            if (i == 0 || i % 2 == 0) {
                it_odd = true;
            } else {
                it_odd = false;
            }

            if (it_odd) {
                tr = new TableRow(this);
                tr.setLayoutParams(lpView);
            }

            tv = new TextView(this);
            tv.setText(multiplication_formula_list[i]);
            tv.setLayoutParams(lpView2);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding(5, 0, 0, 0);
            if (it_odd) {
                tv.setBackgroundColor(getResources().getColor(R.color.dark_purple));
            } else {
                tv.setBackgroundColor(getResources().getColor(R.color.light_purple));
            }

            tr.addView(tv);

            // The row joins the table only once its second cell is in, so each row appears with
            // both cells.
            if (!it_odd) {
                tlMultiplication.addView(tr);
            }
        }
    }
}
