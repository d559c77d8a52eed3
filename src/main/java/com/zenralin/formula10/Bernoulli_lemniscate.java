/*
 * Displays the bernoulli_lemniscate layout under a title made of the app name and the btnAlgebra
 * string.
 */
package com.zenralin.formula10;

import android.app.Activity;
import android.os.Bundle;

public class Bernoulli_lemniscate extends Activity {

	
	
	 public void onCreate(Bundle savedInstanceState) 
	  {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.bernoulli_lemniscate);
        setTitle(getString(R.string.app_name)+ "  "+getString(R.string.btnAlgebra)); 

	  }
}
