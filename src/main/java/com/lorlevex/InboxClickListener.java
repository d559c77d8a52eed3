package com.lorlevex;

import android.view.View;

/**
 * The ad page's inbox button: closes the ad page and returns to the inbox.
 */
final class InboxClickListener implements View.OnClickListener {

	private final LorleVexAdViewActivity activity;

	InboxClickListener(LorleVexAdViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Set before finishing so the lifecycle methods that run next read INBOX and keep the
		// inbox open.
		ActionState.setActionType(ActionType.INBOX);
		activity.finish();
	}
}
