package com.lorlevex;

import android.webkit.WebView;

/**
 * The area around the ad page's back button; acts as the button.
 */
final class BackLayoutClickListener extends BackClickListener {

	BackLayoutClickListener(LorleVexAdViewActivity activity, WebView webView) {
		// Inherits the button's click, so both targets behave the same.
		super(activity, webView);
	}
}
