/*
 * Forwards each click to LorleVexAdViewActivity.toggleLike, passing like before dislike, the
 * reverse of DislikeClickListener; onClick is final, so LikeLayoutClickListener behaves the same.
 */
package com.lorlevex;

import android.view.View;

/**
 * Turns the ad page's like on or off.
 */
class LikeClickListener implements View.OnClickListener {

	private final LorleVexAdViewActivity activity;
	private final View likeButton;
	private final View dislikeButton;

	LikeClickListener(LorleVexAdViewActivity activity, View likeButton, View dislikeButton) {
		this.activity = activity;
		this.likeButton = likeButton;
		this.dislikeButton = dislikeButton;
	}

	@Override
	public final void onClick(View view) {
		LorleVexAdViewActivity.toggleLike(activity, likeButton, dislikeButton);
	}
}
