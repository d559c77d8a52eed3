/*
 * Shows the static R.layout.double_angle_formula screen, registers no listeners, and titles the
 * window with the app and trigonometry section names.
 */
package com.zenralin.formula10;

import android.app.Activity;
import android.os.Bundle;

public class Double_angle_formula extends Activity {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.double_angle_formula);
        setTitle(getString(R.string.app_name) + "  " + getString(R.string.btnTrigonometry)); //устанавливаем название своего приложения
    }
}
