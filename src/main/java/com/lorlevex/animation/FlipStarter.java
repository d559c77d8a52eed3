/*
 * FlipListener posts this to bring one of two image views into view. It swaps their visibility,
 * gives focus to the incoming view and starts a 90-degree FlipAnimation on it with the listener
 * attached, so the cycle continues.
 */
package com.lorlevex.animation;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

public final class FlipStarter implements Runnable {
	
	private boolean showSecond;
	ImageView firstView;
	ImageView secondView;
	FlipListener listener;

	public FlipStarter(boolean showSecond, ImageView firstView, ImageView secondView, FlipListener listener) {
		this.showSecond = showSecond;
		this.firstView = firstView;
		this.secondView = secondView;
		this.listener = listener;
	}

	@Override
	public final void run() {
		// The pivot always comes from firstView's size, so 200x100 gives (100, 50), even when the
		// second view is the one turning.
		float centerX = firstView.getWidth() / 2.0f;
        float centerY = firstView.getHeight() / 2.0f;
        
        FlipAnimation animation = null;
        if (showSecond) {
        	firstView.setVisibility(View.GONE);
        	secondView.setVisibility(View.VISIBLE);
        	secondView.requestFocus();
        	// The second view turns in from -90 degrees and the first from 90, and both end flat
        	// at 0.
        	animation = new FlipAnimation(-90.0f, 0.0f, centerX, centerY);
        } else {
        	secondView.setVisibility(View.GONE);
        	firstView.setVisibility(View.VISIBLE);
            firstView.requestFocus();
            animation = new FlipAnimation(90.0f, 0.0f, centerX, centerY);
        }
        animation.setDuration(500L);
        // fillAfter keeps the 0-degree end state once the 500 ms run finishes.
        animation.setFillAfter(true);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setAnimationListener(listener);

        if (showSecond) {
        	secondView.startAnimation(animation);
        } else {
        	firstView.startAnimation(animation);
        }
	}
	
}
