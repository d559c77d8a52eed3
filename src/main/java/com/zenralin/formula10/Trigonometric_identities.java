/*
 * Shows the fixed trigonometric identities layout under a title of the app name and the
 * trigonometry label.
 */
package com.zenralin.formula10;

import android.app.Activity;
import android.os.Bundle;

public class Trigonometric_identities extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trigonometric_identities);
		setTitle(getString(R.string.app_name) + "  " + getString(R.string.btnTrigonometry));
	}
}
