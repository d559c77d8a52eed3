/*
 * Worker thread that fetches one button's image through ImageCache away from the UI thread. It
 * hands the result, which may be null, to a Handler as a message with what 1 and the drawable as
 * obj.
 */
package com.lorlevex.ui;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

final class IconLoaderThread extends Thread {
	final ImageCache imageCache;
	final String iconName;
	final boolean flipped;
	final View targetView;
	final ButtonType buttonType;
	final Handler resultHandler;

	IconLoaderThread(ImageCache cache, ButtonType button, View view,
			Handler handler) {
		this.imageCache = cache;
		this.buttonType = button;
		this.targetView = view;
		this.iconName = null;
		this.flipped = false;
		this.resultHandler = handler;
	}

	public final void run() {
		Drawable drawable;
		// BTN_ROTATING has no image file of its own, so BTN_SQUARE_45 is shown in its place.
		if (ButtonType.BTN_ROTATING.equals(buttonType)) {
			drawable = imageCache.loadButtonDrawable(targetView
					.getContext(), ButtonType.BTN_SQUARE_45);
			// the flipped icon is loaded as well, only the first one is shown
			imageCache.loadButtonDrawable(targetView
					.getContext(), ButtonType.BTN_SQUARE_45_FLIP);
		} else {
			drawable = imageCache.loadButtonDrawable(targetView.getContext(), buttonType);
		}
		Message resultMessage = resultHandler.obtainMessage(1, drawable);
		resultHandler.sendMessage(resultMessage);
	}
}
