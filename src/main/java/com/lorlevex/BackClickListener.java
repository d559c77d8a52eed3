package com.lorlevex;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

/**
 * The ad page's back button: goes back inside the page where it can, else back to the inbox, as
 * the back key does.
 */
class BackClickListener implements View.OnClickListener {

	private final LorleVexAdViewActivity activity;

	BackClickListener(LorleVexAdViewActivity activity, WebView webView) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Sends a back-key press so the button follows the activity's back-key rule: page history
		// first, then the inbox.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
