package com.lorlevex;

import android.app.Activity;

/**
 * Closes the inbox from its popup-mode close button, as CloseListener does.
 */
final class PopupCloseListener extends CloseListener {

	PopupCloseListener(Activity activity) {
		// Inherits CloseListener's click: it finishes the activity and nothing else.
		super(activity);
	}
}
