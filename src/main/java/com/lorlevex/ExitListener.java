package com.lorlevex;

import android.app.Activity;

/**
 * Closes the inbox from its back button, as CloseListener does.
 */
final class ExitListener extends CloseListener {

	ExitListener(Activity activity) {
		// Inherits CloseListener's click: it finishes the activity and nothing else.
		super(activity);
	}
}
