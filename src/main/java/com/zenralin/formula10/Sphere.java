/*
 * Shows a fixed sphere layout, titled with the app name and geometry section label; it has no
 * logic.
 */
package com.zenralin.formula10;

import android.app.Activity;
import android.os.Bundle;

public class Sphere extends Activity {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sphere);
        setTitle(getString(R.string.app_name) + "  " + getString(R.string.btnGeometry));
    }
}
