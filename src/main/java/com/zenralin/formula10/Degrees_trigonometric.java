/*
 * Builds a two-column table at runtime from the first 12 entries of a string-array resource. Each
 * pair of consecutive entries becomes one row of two weighted cells, giving 6 rows. The left cell
 * gets the dark background and the right cell the light one.
 */
package com.zenralin.formula10;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class Degrees_trigonometric extends Activity {

    TableLayout tlDegreesTrigonometric;
    /**
     * tr lives across loop iterations: the row created at an even index receives its second cell
     * and is attached at the next, odd index.
     */
    TableRow tr;
    TextView tv;
    String[] degrees_trigonometric;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.degrees_trigonometric);
        setTitle(getString(R.string.app_name) + "  " + getString(R.string.btnTrigonometry)); //устанавливаем название своего приложения

        tlDegreesTrigonometric = (TableLayout) findViewById(R.id.tlDegreesTrigonometric);

        TableRow.LayoutParams lpView = new TableRow.LayoutParams();
        // Shared by every cell: a fixed height of 35 with small margins, and weight 1 so the two
        // cells in a row split the width equally.
        TableRow.LayoutParams lpView2 = new TableRow.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, 35);
        lpView2.leftMargin = 5;
        lpView2.rightMargin = 5;
        lpView2.bottomMargin = 5;
        lpView2.weight = 1;

        // The array needs at least 12 entries, or indexing it below throws; entries past 12 are
        // not shown.
        degrees_trigonometric = getResources().getStringArray(R.array.degrees_trigonometric);

        for(int i = 0; i < 12; i++) {
            // it_odd is true for every even index; the i == 0 test adds nothing, since 0 % 2 is 0.
            boolean it_odd = i == 0 || i % 2 == 0;
            if(it_odd) {
                tr = new TableRow(this);
                tr.setLayoutParams(lpView);
            }

            tv = new TextView(this);
            tv.setText(degrees_trigonometric[i]);
            tv.setLayoutParams(lpView2);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding(5, 0, 0, 0);
            //установим бэкграунд рядов по четности
            if(it_odd) {
                tv.setBackgroundColor(getResources().getColor(R.color.dark_purple));
            } else {
                tv.setBackgroundColor(getResources().getColor(R.color.light_purple));
            }
            tr.addView(tv);

            // A row is attached only after its second cell, so an unpaired last entry would never
            // be shown.
            if(!it_odd) {
                tlDegreesTrigonometric.addView(tr);
            }
        }
    }
}
