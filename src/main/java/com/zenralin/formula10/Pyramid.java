/*
 * Shows the static pyramid layout, with a title made from the app name and the geometry section
 * name.
 */
package com.zenralin.formula10;

import android.app.Activity;
import android.os.Bundle;

public class Pyramid extends Activity{
    
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pyramid);
        setTitle(this.getString(R.string.app_name) + "  " + 
				this.getString(R.string.btnGeometry));
	}

}
