/*
 * Lists the graph topics from the graphics string array, each row showing its label beside the
 * same y_x icon, and starts the screen for a curve when its row is tapped. Rows are built as maps
 * keyed by text and image. A SimpleAdapter binds them to the row layout's name and image views,
 * and the tap handler picks the target screen by position alone. The title joins the app name, two
 * spaces and the algebra button's label.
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

public class Graphics extends ListActivity {
    final String ATTRIBUTE_NAME_TEXT = "text";
    final String ATTRIBUTE_NAME_IMAGE = "image";

    @Override
public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    this.setTitle(getString(R.string.app_name)+"  "+getString(R.string.btnAlgebra));

    final String[] from = { ATTRIBUTE_NAME_TEXT, ATTRIBUTE_NAME_IMAGE };
    // The text key lands in the name view and the image key in the image view; the two arrays are
    // matched by index.
    final int[] to = { R.id.tvAbilityNameGraph, R.id.ivImgGraph };
    final String[] graphics = getResources().getStringArray(R.array.graphics);

    // Eighteen copies of one icon, one per position; the label array must not be longer, or the
    // loop below reads past this array's end.
    final Integer[] mThumbIds = {R.drawable.y_x,R.drawable.y_x,R.drawable.y_x,R.drawable.y_x,R.drawable.y_x,
            R.drawable.y_x,R.drawable.y_x,R.drawable.y_x,R.drawable.y_x, R.drawable.y_x,
            R.drawable.y_x,R.drawable.y_x,R.drawable.y_x,R.drawable.y_x,R.drawable.y_x,
            R.drawable.y_x,R.drawable.y_x,R.drawable.y_x};

    ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        Map<String, Object> m;
        // One map per label, so the list shows exactly as many rows as the string array has
        // entries.
        for (int i = 0; i < graphics.length; i++) {
            m = new HashMap<String, Object>();
            m.put(ATTRIBUTE_NAME_TEXT, graphics[i]);
            // Icons are stored as boxed resource ids, which SimpleAdapter applies to the image
            // view as an image resource.
            m.put(ATTRIBUTE_NAME_IMAGE, mThumbIds[i]);
            data.add(m);
        }

    SimpleAdapter sgr = new SimpleAdapter(this, data, R.layout.graphics, from, to);
        setListAdapter(sgr);

        ListView lv = getListView();
        // Sets a 3-pixel fading edge, lets the scrollbar fade out when idle and turns on
        // type-to-filter, which works because SimpleAdapter is filterable.
        lv.setFadingEdgeLength(3);
        lv.setScrollbarFadingEnabled(true);
        lv.setTextFilterEnabled(true);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // One local per target screen, each used only in its own case.
            Intent intentP;
            Intent intentPk;
            Intent intentCq;
            Intent intentEll;
            Intent intentH;
            Intent intentC;
            Intent intentEl;
            Intent intentTrg;
            Intent intentBl;
            Intent intentDl;
            Intent intentLs;
            Intent intentCd;
            Intent intentKd;
            Intent intentN;
            Intent intentCat;
            Intent intentHf;
            Intent intentHd;
            Intent intentVa;

                // Cases 0 to 17 map one-to-one onto rows in the order of the label array, so
                // reordering that array changes which screen each row opens; a position with no
                // case does nothing.
                switch (position) {
                case 0:
                    intentP = new Intent(Graphics.this, Parabola.class);
                    startActivity(intentP);
                    break;
                case 1:
                    intentPk = new Intent(Graphics.this, Cubic_parabola.class);
                    startActivity(intentPk);
                    break;
                case 2:
                    intentCq = new Intent(Graphics.this, Equation_circle.class);
                    startActivity(intentCq);
                    break;
                case 3:
                    intentEll = new Intent(Graphics.this, Ellipse.class);
                    startActivity(intentEll);
                    break;
                case 4:
                    intentH = new Intent(Graphics.this, Hyperbole.class);
                    startActivity(intentH);
                    break;
                case 5:
                    intentC = new Intent(Graphics.this, Cycloid.class);
                    startActivity(intentC);
                    break;
                case 6:
                    intentEl = new Intent(Graphics.this, Exponential_logarithmic_curves.class);
                    startActivity(intentEl);
                    break;
                case 7:
                    intentTrg = new Intent(Graphics.this, Trigonometry_graph.class);
                    startActivity(intentTrg);
                    break;
                case 8:
                    intentBl = new Intent(Graphics.this, Bernoulli_lemniscate.class);
                    startActivity(intentBl);
                    break;
                case 9:
                    intentDl = new Intent(Graphics.this, Dekartov_list.class);
                    startActivity(intentDl);
                    break;
                case 10:
                    intentLs = new Intent(Graphics.this, Logarithmic_spiral.class);
                    startActivity(intentLs);
                    break;
                case 11:
                    intentCd = new Intent(Graphics.this, Cardioid.class);
                    startActivity(intentCd);
                    break;
                case 12:
                    intentKd = new Intent(Graphics.this, Kissoeides_diocles.class);
                    startActivity(intentKd);
                    break;
                case 13:
                    intentN = new Intent(Graphics.this, Nefroida.class);
                    startActivity(intentN);
                    break;
                case 14:
                    intentCat = new Intent(Graphics.this, Catenary.class);
                    startActivity(intentCat);
                    break;
                case 15:
                    intentHf = new Intent(Graphics.this, Hyperbolic_functions.class);
                    startActivity(intentHf);
                    break;
                case 16:
                    intentHd = new Intent(Graphics.this, Hypocycloid.class);
                    startActivity(intentHd);
                    break;
                case 17:
                    intentVa = new Intent(Graphics.this, Verzera_Agnese.class);
                    startActivity(intentVa);
                    break;
                }
            }
        });

        // Both selection callbacks are left empty, so moving the selection opens nothing; only a
        // click does.
        lv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {}

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }
}
