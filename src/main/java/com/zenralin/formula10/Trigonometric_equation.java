/*
 * Builds a tabbed screen whose four tabs host the sine, cosine, tangent and cotangent equation
 * activities. Each tab is started by an Intent as its content and is labelled only by an icon
 * selector. After all tabs are added, every tab indicator gets a fixed width equal to the screen
 * width divided by defaultVisibleTabs.
 */
package com.zenralin.formula10;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Display;
import android.widget.TabHost;

public class Trigonometric_equation extends TabActivity {
	
	/**
	 * Each tab gets 1/3.5 of the screen width, so the four tabs together are wider than the
	 * screen.
	 */
	double defaultVisibleTabs = 3.5;
	
    /**
     * Covers the deprecated Resources.getDrawable(int) and Display.getWidth() calls below.
     */
    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trigonometric_equation);
        setTitle(getString(R.string.app_name) + "  " + getString(R.string.btnTrigonometry));
        
        Resources res = getResources(); // компонент ресурсов
        TabHost tabHost = getTabHost();  // компонент вкладок
        TabHost.TabSpec tabSpec;  // инкапсулирует содержание вкладки
        // создаем и добавляем вкладки
        
        // Initialize a TabSpec for each tab and add it to the TabHost
        tabSpec = tabHost.newTabSpec("tag1");
        tabSpec.setIndicator("", res.getDrawable(R.drawable.tab_icon_selector_sin));
        tabSpec.setContent(new Intent(this, Sin_x.class));
        tabHost.addTab(tabSpec);
        
        tabSpec = tabHost.newTabSpec("tag2");
        tabSpec.setIndicator("", res.getDrawable(R.drawable.tab_icon_selector_cos));
        tabSpec.setContent(new Intent(this, Cos_x.class));
        tabHost.addTab(tabSpec);
        
        tabSpec = tabHost.newTabSpec("tag3");
        tabSpec.setIndicator("", res.getDrawable(R.drawable.tab_icon_selector_tg));
        tabSpec.setContent(new Intent(this, Tg_x.class));
        tabHost.addTab(tabSpec);
       
        tabSpec = tabHost.newTabSpec("tag4");
        tabSpec.setIndicator("", res.getDrawable(R.drawable.tab_icon_selector_ctg));
        tabSpec.setContent(new Intent(this, Ctg_x.class));
        tabHost.addTab(tabSpec);
        
        // Get the device width
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        
        // Set layout params for all tabs
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {           
            // This must run after every addTab call, since the loop only sees indicators already
            // added. Example: a 720 px wide display gives each tab (int)(720/3.5) = 205 px, and
            // four tabs take 820 px.
            tabHost.getTabWidget().getChildAt(i).getLayoutParams().width = (int) (width / defaultVisibleTabs);
        }
    }
    
}
