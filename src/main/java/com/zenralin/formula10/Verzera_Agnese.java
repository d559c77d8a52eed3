/*
 * Shows the fixed verzera_agnese layout, titled with the app name and the algebra button label.
 */
package com.zenralin.formula10;

import android.app.Activity;
import android.os.Bundle;

public class Verzera_Agnese extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.verzera_agnese);
		setTitle(getString(R.string.app_name) + "  " + getString(R.string.btnAlgebra));
	}
}
