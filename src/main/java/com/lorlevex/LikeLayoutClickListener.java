package com.lorlevex;

import android.view.View;

/**
 * The area around the ad page's like button; acts as the button.
 */
final class LikeLayoutClickListener extends LikeClickListener {

	LikeLayoutClickListener(LorleVexAdViewActivity activity, View likeButton, View dislikeButton) {
		// Inherits the button's click, so both targets behave the same.
		super(activity, likeButton, dislikeButton);
	}
}
