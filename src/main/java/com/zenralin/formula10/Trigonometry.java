/*
 * Lists trigonometry topics, one row per string in the trigonometry array with a drawable beside
 * it, and opens a dedicated activity for the tapped row. Each row is a map keyed by the two
 * attribute names, which SimpleAdapter binds to the text and image views of the row layout. The
 * tapped position alone selects the activity to start, so the order of the string array, the image
 * array and the switch cases must agree.
 */
package com.zenralin.formula10;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Trigonometry extends ListActivity {
	// имена атрибутов для Map
	final String ATTRIBUTE_NAME_TEXT = "text";
	/**
	 * Key shared by each row map and the from array, tying the image value to the ImageView id in
	 * to.
	 */
	final String ATTRIBUTE_NAME_IMAGE = "image";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.app_name) + "  " + getString(R.string.btnTrigonometry));

		// массив имен атрибутов, из которых будут читаться данные
		String from[] = { ATTRIBUTE_NAME_TEXT, ATTRIBUTE_NAME_IMAGE };
		// id view-элементов, в которые будем вставлять данные
		int to[] = { R.id.tvAbilityNameT, R.id.ivImgT };

		String texts[];
		texts = getResources().getStringArray(R.array.trigonometry);
		Integer images[];
		// Paired with texts by index: more than eight strings throws
		// ArrayIndexOutOfBoundsException, while fewer strings leave the extra images unused.
		images = new Integer[] { R.drawable.sin, R.drawable.equation,
				R.drawable.sin_r, R.drawable.sin3, R.drawable.sin4,
				R.drawable.sin5, R.drawable.sin_90, R.drawable.sin2a};

		ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		Map<String, Object> m;
		// Builds one map per topic; the image is a drawable resource id, which SimpleAdapter sets
		// as the ImageView's image.
		for (int i = 0; i < texts.length; i++) {
			m = new HashMap<String, Object>();
			m.put(ATTRIBUTE_NAME_TEXT, texts[i]);
			m.put(ATTRIBUTE_NAME_IMAGE, images[i]);
			data.add(m);
		}

		// Entries in from and to match by position: the "text" value goes to tvAbilityNameT and
		// the "image" value goes to ivImgT.
		SimpleAdapter sa = new SimpleAdapter(this, data, R.layout.trigonometry,
				from, to);
		setListAdapter(sa);

		ListView lv = getListView();
		lv.setFadingEdgeLength(3);
		lv.setScrollbarFadingEnabled(true);
		lv.setTextFilterEnabled(true);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position follows the order of the trigonometry array, e.g. row 3 opens
				// Trigonometric_function and row 4 the conversion table; positions beyond 7 start
				// nothing.
				switch (position) {
				case 0: {
					Intent intentT = new Intent(Trigonometry.this, Trigonometric.class);
					Trigonometry.this.startActivity(intentT);
					break;
				}
				case 1: {
					Intent intentTe = new Intent(Trigonometry.this, Trigonometric_equation.class);
					Trigonometry.this.startActivity(intentTe);
					break;
				}
				case 2: {
					Intent intentTi = new Intent(Trigonometry.this, Trigonometric_identities.class);
					Trigonometry.this.startActivity(intentTi);
					break;
				}
				case 3: {
					Intent intentTf = new Intent(Trigonometry.this, Trigonometric_function.class);
					Trigonometry.this.startActivity(intentTf);
					break;
				}
				case 4: {
					Intent intentT_f = new Intent(Trigonometry.this, Trigonometric_function_conversion.class);
					Trigonometry.this.startActivity(intentT_f);
					break;
				}
				case 5: {
					Intent intentDt = new Intent(Trigonometry.this, Degrees_trigonometric.class);
					Trigonometry.this.startActivity(intentDt);
					break;
				}
				case 6: {
					Intent intentRd = new Intent(Trigonometry.this, Reduction_formulas.class);
					Trigonometry.this.startActivity(intentRd);
					break;
				}
				case 7: {
					Intent intentDa = new Intent(Trigonometry.this, Double_angle_formula.class);
					Trigonometry.this.startActivity(intentDa);
					break;
				}
				}
			}
		});
		// Selection events, such as keypad focus moves, are received but have no effect.
		lv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
}
