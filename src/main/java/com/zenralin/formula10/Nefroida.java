/*
 * Shows the static nefroida layout, with a title made from the app name and the algebra section
 * name.
 */
package com.zenralin.formula10;

import android.app.Activity;
import android.os.Bundle;

public class Nefroida extends Activity{
    
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nefroida);
        setTitle(this.getString(R.string.app_name) + "  " + 
    			this.getString(R.string.btnAlgebra));
	}

}
