/*
 * Shows the static R.layout.equation_circle screen, registers no listeners, and titles the window
 * with the app and algebra section names.
 */
package com.zenralin.formula10;

import android.app.Activity;
import android.os.Bundle;

public class Equation_circle extends Activity {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.equation_circle);
        setTitle(getString(R.string.app_name) + "  " + getString(R.string.btnAlgebra)); //устанавливаем название своего приложения
    }
}
