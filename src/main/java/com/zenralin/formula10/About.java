/*
 * Shows the about screen: onCreate fills tvAppName from the about_text string with the installed
 * version name, and a tap on tvWeb closes the activity through onClick.
 */
package com.zenralin.formula10;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class About extends Activity implements View.OnClickListener {

	private TextView tvAppName;
	private TextView tvWeb;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		tvAppName = (TextView) findViewById(R.id.tvAppName);
		tvWeb = (TextView) findViewById(R.id.tvWeb);

		tvWeb.setOnClickListener(this);

		PackageInfo pi = null;

		// If looking up this package's own info fails, pi stays null and the text shows "?" in
		// place of the version.
		try {
			pi = getPackageManager().getPackageInfo(this.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {

		}

		tvAppName.setText(getString(R.string.about_text, pi != null ? pi.versionName : "?"));
	}

	@Override
	public void onClick(View view) {
		finish();
	}
}
