package com.lorlevex;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client of the inbox page: a tapped ad link opens the ad page, and the progress bar
 * (view 20) goes once the page has loaded. It keeps the inbox activity so that the ad page can
 * close it.
 */
final class InboxWebViewClient extends WebViewClient {

	/**
	 * Static: each new client replaces it, so only the latest inbox is held until cleared.
	 */
	private static Activity inboxActivity;
	private final String appKey;

	InboxWebViewClient(Activity activity, String appKey) {
		inboxActivity = activity;
		this.appKey = appKey;
	}

	static Activity getInboxActivity() {
		return inboxActivity;
	}

	static void clearInboxActivity() {
		inboxActivity = null;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Every link, whatever its scheme, opens the ad page. VIEW is set first so the inbox stays
		// open when it pauses.
		ActionState.setActionType(ActionType.VIEW);
		Intent intent = new Intent(view.getContext(), LorleVexAdViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("app_key", appKey);
		view.getContext().startActivity(intent);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// The layout may lack view 20; then nothing is hidden.
		View progressBar = view.getRootView().findViewById(20);
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}
}
