/*
 * Shows the action_with_degrees layout under a title joining the app name and the btnAlgebra
 * string, with no other behaviour.
 */
package com.zenralin.formula10;

import android.app.Activity;
import android.os.Bundle;

public class Action_with_degrees extends Activity {

	
	
	 public void onCreate(Bundle savedInstanceState) 
	  {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.action_with_degrees);
        setTitle(getString(R.string.app_name)+ "  "+getString(R.string.btnAlgebra)); 

	  }
}
