/*
 * Shows a fixed logarithm-rules layout, titled with the app name and algebra section label; it has
 * no logic.
 */
package com.zenralin.formula10;

import android.app.Activity;
import android.os.Bundle;

public class Rules_logarithms extends Activity {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rules_logarithms);
        setTitle(getString(R.string.app_name) + "  " + getString(R.string.btnAlgebra));
    }
}
