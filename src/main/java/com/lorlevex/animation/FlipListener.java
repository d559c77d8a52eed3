/*
 * Runs an endless flip cycle between two image views using two flags. When an animation ends, the
 * listener either posts a FlipStarter to flip to the other view or starts the stored animation on
 * the view just flipped in. Every second step toggles firstShown. From the start the order is:
 * flip to the second view, secondAnimation, flip to the first view, firstAnimation, and round
 * again. onAnimationStart reads the same flags so that only the view being animated is visible.
 */
package com.lorlevex.animation;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class FlipListener implements Animation.AnimationListener {
	
	private ImageView firstView;
	private ImageView secondView;
	private Animation firstAnimation;
	private Animation secondAnimation;
	private boolean firstShown = true;
	private boolean flipPending = true;

	public FlipListener(ImageView firstView, ImageView secondView, Animation firstAnim, Animation secondAnim) {
		this.firstView = firstView;
		this.secondView = secondView;
		firstAnimation = firstAnim;
		secondAnimation = secondAnim;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
        if (firstShown) {
            //first time entering this is true.  means we are at the start
            if (flipPending) {
                firstView.post(new FlipStarter(firstShown, firstView, secondView, this));
                // The flag is cleared now even though FlipStarter runs later from the view's
                // queue, so its start callback already sees the flip as under way.
                flipPending = false;
            } else {
                secondView.startAnimation(secondAnimation);
                flipPending = true;
                //flip invert
                firstShown = !firstShown;
            }
        } else {
            if (flipPending) {
                secondView.post(new FlipStarter(firstShown, firstView, secondView, this));
                flipPending = false;
            } else {
            	firstView.startAnimation(firstAnimation);
                flipPending = true;
                firstShown = !firstShown;
            }
        }
	}
	
	@Override
	public final void onAnimationStart(final Animation animation) {
        // This is true during the flip to the second view and during secondAnimation, the two
        // steps that animate the second view.
        if ((firstShown && !flipPending) ||
        		(!firstShown && flipPending)) {
            secondView.setVisibility(View.VISIBLE);
            firstView.setVisibility(View.GONE);
        } else {
        	firstView.setVisibility(View.VISIBLE);
            secondView.setVisibility(View.GONE);
        }
    }

	@Override
	public final void onAnimationRepeat(Animation animation) {
			
	}   

}
