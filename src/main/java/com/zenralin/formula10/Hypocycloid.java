/*
 * Shows the static hypocycloid layout with no input handling, titled with the app name, two spaces
 * and the algebra button's label.
 */
package com.zenralin.formula10;

import android.app.Activity;
import android.os.Bundle;

public class Hypocycloid extends Activity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hypocycloid);
        this.setTitle(getString(R.string.app_name)+"  "+getString(R.string.btnAlgebra));
    }
}
