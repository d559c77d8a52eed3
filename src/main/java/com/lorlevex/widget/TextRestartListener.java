package com.lorlevex.widget;

import android.view.animation.Animation;
import android.widget.TextView;

/**
 * Closes the scroll loop: when a part has scrolled out, the next one starts.
 */
final class TextRestartListener implements Animation.AnimationListener {
	final LorleVexFrame f;
	final TextView tv;

	TextRestartListener(final LorleVexFrame f, final TextView tv) {
		this.f = f;
		this.tv = tv;
	}

	@Override
	public final void onAnimationEnd(final Animation animation) {
		f.animateText(tv);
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
