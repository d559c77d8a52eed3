/*
 * Ends one text cycle: when a segment's exit scroll finishes, it asks the frame to animate the
 * next segment in, which chains back through TextScrollEndListener and keeps the segments looping.
 */
package com.lorlevex.widget;

import android.view.animation.Animation;
import android.widget.TextView;

final class TextRestartListener implements Animation.AnimationListener {
	final LorleVexFrame frame;
	final TextView textView;

	TextRestartListener(final LorleVexFrame frame, final TextView textView) {
		this.frame = frame;
		this.textView = textView;
	}

	@Override
	public final void onAnimationEnd(final Animation animation) {
		frame.animateText(textView);
	}

	@Override
	public final void onAnimationRepeat(final Animation animation) {
		// no op
	}

	@Override
	public final void onAnimationStart(final Animation animation) {
		// no op
	}
}
