/*
 * Shows the fixed volume and surface layout, titled with the app name and the geometry button
 * label.
 */
package com.zenralin.formula10;

import android.app.Activity;
import android.os.Bundle;

public class Volume_and_surface extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.volume_surface);
		setTitle(getString(R.string.app_name) + "  " + getString(R.string.btnGeometry));
	}
}
