/*
 * Finishes the activity it was given on any click; ExitListener and PopupCloseListener reuse it
 * unchanged.
 */
package com.lorlevex;

import android.app.Activity;
import android.view.View;

/**
 * Closes the inbox.
 */
class CloseListener implements View.OnClickListener {

	private final Activity activity;

	CloseListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
