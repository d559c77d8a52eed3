/*
 * Builds a tappable list of geometry topics and opens the matching formula screen when a row is
 * tapped. Each row pairs a label from the geometry string array with an icon. Each label goes into
 * a map under the text key and its icon under the image key. A SimpleAdapter copies those values
 * into the two views of the row layout, and the tap handler picks the screen by row position
 * alone.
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

public class Geometry extends ListActivity {
    final String ATTRIBUTE_NAME_TEXT = "text";
    final String ATTRIBUTE_NAME_IMAGE = "image";

@Override
public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    this.setTitle(getString(R.string.app_name)+"  "+getString(R.string.btnGeometry));

    // The adapter reads from and to in pairs: the text value fills the name view and the image
    // value fills the image view, so their orders must stay aligned.
    final String[] from = { ATTRIBUTE_NAME_TEXT, ATTRIBUTE_NAME_IMAGE };
    final int[] to = { R.id.tvAbilityNameG, R.id.ivImgG };
    final String[] geometry = getResources().getStringArray(R.array.geometry);
    // Indexed by the same position as the label array, so it needs at least as many entries as
    // that array; four rows share the volume icon.
    final Integer[] mThumbIds = { R.drawable.area, R.drawable.volume, R.drawable.volume,
                R.drawable.volume, R.drawable.volume, R.drawable.triangle_sin };

    ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        Map<String, Object> m;
        for (int i = 0; i < geometry.length; i++) {
            m = new HashMap<String, Object>();
            m.put(ATTRIBUTE_NAME_TEXT, geometry[i]);
            m.put(ATTRIBUTE_NAME_IMAGE, mThumbIds[i]);
            data.add(m);
        }

    SimpleAdapter sa = new SimpleAdapter(this, data, R.layout.geometry, from, to);
        setListAdapter(sa);

        ListView lv = getListView();
        lv.setFadingEdgeLength(3);
        lv.setScrollbarFadingEnabled(true);
        lv.setTextFilterEnabled(true);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intentS;
                Intent intentC;
                Intent intentPd;
                Intent intentVs;
                Intent intentSp;
                Intent intentTs;

                // Positions 0 to 5 follow the order of the label array; a row past 5 matches no
                // case and the tap does nothing.
                switch (position) {
                case 0:
                    intentS = new Intent(Geometry.this, Calculate_area.class);
                    startActivity(intentS);
                    break;
                case 1:
                    intentC = new Intent(Geometry.this, Cone.class);
                    startActivity(intentC);
                    break;
                case 2:
                    intentPd = new Intent(Geometry.this, Pyramid.class);
                    startActivity(intentPd);
                    break;
                case 3:
                    intentVs = new Intent(Geometry.this, Volume_and_surface.class);
                    startActivity(intentVs);
                    break;
                case 4:
                    intentSp = new Intent(Geometry.this, Sphere.class);
                    startActivity(intentSp);
                    break;
                case 5:
                    intentTs = new Intent(Geometry.this, Trigonometric_solutions_triangle.class);
                    startActivity(intentTs);
                    break;
                }
            }
        });

        // Both selection callbacks are empty, so moving the selection opens nothing; only a tap
        // starts a screen.
        lv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {}

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }
}
