package com.lorlevex;

import android.view.View;

/**
 * The area around the ad page's dislike button; acts as the button.
 */
final class DislikeLayoutClickListener extends DislikeClickListener {

	DislikeLayoutClickListener(LorleVexAdViewActivity activity, View dislikeButton, View likeButton) {
		// Inherits the button's click, so both targets behave the same.
		super(activity, dislikeButton, likeButton);
	}
}
