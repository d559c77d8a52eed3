/*
 * Activity that only shows the derivative layout, under a title joining the app name and the
 * algebra label.
 */
package com.zenralin.formula10;

import android.app.Activity;
import android.os.Bundle;

public class Derivative extends Activity {

	
	
	 public void onCreate(Bundle savedInstanceState) 
	  {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.derivative);
        setTitle(getString(R.string.app_name)+ "  "+getString(R.string.btnAlgebra)); 

	  }
}
