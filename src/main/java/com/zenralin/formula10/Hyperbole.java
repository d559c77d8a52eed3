/*
 * Shows the static hyperbole layout with no input handling, titled with the app name, two spaces
 * and the algebra button's label.
 */
package com.zenralin.formula10;

import android.app.Activity;
import android.os.Bundle;

public class Hyperbole extends Activity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hyperbole);
        this.setTitle(getString(R.string.app_name)+"  "+getString(R.string.btnAlgebra));
    }
}
