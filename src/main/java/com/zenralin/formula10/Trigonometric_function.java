/*
 * Fills a two-column table from the first 40 strings of the trigonometric_functions array, giving
 * 20 rows; even indexes go in dark green left cells and odd indexes in light green right cells.
 */
package com.zenralin.formula10;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class Trigonometric_function extends Activity {

	TextView tv;
	String[] trigonometric_functions;
	TableLayout tlFunction;
	TableRow tr;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trigonometric_function);
		setTitle(getString(R.string.app_name) + "  " + getString(R.string.btnTrigonometry));
		tlFunction = (TableLayout) findViewById(R.id.tlFunction);

		TableRow.LayoutParams lpView = new TableRow.LayoutParams();
		// Each cell is 35 px high and has weight 1, so the two cells of a row share its width
		// equally.
		TableRow.LayoutParams lpView2 = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, 35);
		lpView2.leftMargin = 5;lpView2.rightMargin = 5;lpView2.bottomMargin = 5;
		lpView2.weight = 1;

		trigonometric_functions = getResources().getStringArray(R.array.trigonometric_functions);
		
		// A new row starts at each even index and is added to the table after its odd partner,
		// e.g. i=0 and i=1 form row one; the array needs at least 40 entries or indexing throws.
		for(int i = 0; i < 40; i++) {
			boolean it_odd, it_first = (i == 0);
			if(it_first || i % 2 == 0)
				it_odd = true;
			else
				it_odd = false;
			
			if(it_odd) {
				tr = new TableRow(this);
				tr.setLayoutParams(lpView);
			}
			
			tv = new TextView(this);
			tv.setText(trigonometric_functions[i]);
			tv.setLayoutParams(lpView2);
			tv.setGravity(Gravity.CENTER_VERTICAL);
			tv.setPadding(5, 0, 0, 0);
			if(it_odd)
				tv.setBackgroundColor(getResources().getColor(R.color.dark_green));
			else
				tv.setBackgroundColor(getResources().getColor(R.color.light_green));
			tr.addView(tv);
			
			if(!it_odd)
				tlFunction.addView(tr);
		}
	}
}
