/*
 * Forwards each click to LorleVexAdViewActivity.toggleDislike with the stored activity and both
 * buttons, dislike first; onClick is final, so DislikeLayoutClickListener behaves identically.
 */
package com.lorlevex;

import android.view.View;

/**
 * Turns the ad page's dislike on or off.
 */
class DislikeClickListener implements View.OnClickListener {

	private final LorleVexAdViewActivity activity;
	private final View dislikeButton;
	private final View likeButton;

	DislikeClickListener(LorleVexAdViewActivity activity, View dislikeButton, View likeButton) {
		this.activity = activity;
		this.dislikeButton = dislikeButton;
		this.likeButton = likeButton;
	}

	@Override
	public final void onClick(View view) {
		LorleVexAdViewActivity.toggleDislike(activity, dislikeButton, likeButton);
	}
}
