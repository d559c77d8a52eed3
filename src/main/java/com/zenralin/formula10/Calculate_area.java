/*
 * Builds a five-tab screen in which each tab launches a separate area activity. onCreate sets the
 * layout and a title that joins the app name and the geometry label. It then calls addTab once per
 * shape, and the order of those calls is the order in which the tabs appear.
 */
package com.zenralin.formula10;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * Tab container holding one activity each for the rectangle, triangle, trapeze, parallelogram
 * and circle area screens.
 */
public class Calculate_area extends TabActivity {

    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calculate_area);
        setTitle(getString(R.string.app_name) + "  " + getString(R.string.btnGeometry));
        
        Resources res = getResources();
        TabHost tabHost = getTabHost();
        addTab(tabHost, res, "rectangle", R.string.rectangle, R.drawable.rectangle, Rectangle.class);
        addTab(tabHost, res, "triangle", R.string.triangle, R.drawable.triangle, Triangle.class);
        addTab(tabHost, res, "trapeze", R.string.trapeze, R.drawable.trapeze, Trapeze.class);
        addTab(tabHost, res, "parallelogram", R.string.parallelogram, R.drawable.parallelogram, Parallelogram.class);
        addTab(tabHost, res, "circle", R.string.circle, R.drawable.circle, Circle.class);
    }

    @SuppressWarnings("deprecation")
    private void addTab(TabHost tabHost, Resources res, String tag, int label, int icon, Class<?> screen) {
        // The tag identifies the tab, the label and icon make up its indicator, and an Intent to
        // the shape's activity is its content, so TabHost runs that activity inside the tab.
        TabHost.TabSpec tabSpec = tabHost.newTabSpec(tag);
        tabSpec.setIndicator(getString(label), res.getDrawable(icon));
        tabSpec.setContent(new Intent(this, screen));
        tabHost.addTab(tabSpec);
    }
}
