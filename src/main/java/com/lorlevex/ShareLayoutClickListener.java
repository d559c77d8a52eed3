package com.lorlevex;

import android.view.View;

/**
 * Shares the ad from the ad page's share button and the area around it.
 */
final class ShareLayoutClickListener implements View.OnClickListener {

	private final LorleVexAdViewActivity activity;

	ShareLayoutClickListener(LorleVexAdViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Sets SHARE and opens the chooser. The share event goes out when the chooser returns.
		LorleVexAdViewActivity.share(activity);
	}
}
