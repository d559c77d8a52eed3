package com.lorlevex;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.lorlevex.ui.ViewTimer;

/**
 * Web view client of the ad page: tel:, mailto: and geo: links go to the phone's own app, with the
 * action set so that the ad page stays open meanwhile; the view timer starts when the ad page
 * has loaded.
 */
final class LorleVexWebViewClient extends WebViewClient {

	private final LorleVexAdViewActivity activity;
	private boolean timerStarted;

	/**
	 * The buttons belong to the page's footer; their listeners, not this client, handle them.
	 */
	LorleVexWebViewClient(WebView webView, Button back, Button dislike, Button like,
			LorleVexAdViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		ActionType type;
		if (url.startsWith("tel:")) {
			type = ActionType.TEL;
		} else if (url.startsWith("mailto:")) {
			type = ActionType.MAILTO;
		} else if (url.startsWith("geo:")) {
			type = ActionType.GEO;
		} else {
			// Every other link, http included, loads in the web view itself.
			return false;
		}
		// Set before leaving so the ad page's pause sees it and the page stays open.
		ActionState.setActionType(type);
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// onPageFinished fires for every page this view loads; only the first one starts the view
		// timer.
		if (!timerStarted) {
			timerStarted = true;
			ViewTimer.markStart();
		}
	}
}
