package com.lorlevex.widget;

import android.content.Context;
import android.view.View;

import com.lorlevex.ui.ImageCache;

/**
 * The button's face inside its frame: an edge popup's strip, behind its text, shows the button's
 * first icon; the other types show their icons in the frame itself.
 */
public final class LorleVexButtonChild extends View {

	public LorleVexButtonChild(Context context, LorleVexButton button) {
		super(context);
		// Only sliding popups have an edge; the other types leave this view without an icon.
		if (button.getEdge() != null) {
			ImageCache.getInstance(context).loadIconAsync(button.getFirstIcon(), this);
		}
	}
}
