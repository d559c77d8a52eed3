/*
 * Loads an ad page in a WebView, using a URL passed in the launching intent, between a header
 * (inbox button, title and progress spinner) and a footer of back, dislike, like and share
 * buttons, all built in code. The URL's query parameters become adData, which supplies the ad id,
 * source token and campaign name for event reports and sharing. The like and dislike flags are
 * toggled by the static helpers and reported in onStop. A shared ActionState type drives the
 * lifecycle. Sharing sets SHARE so onPause keeps the screen, onStop resets to DEFAULT, and
 * onActivityResult sets VIEW again before onResume, which would otherwise finish on DEFAULT.
 */
package com.lorlevex;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorlevex.ui.AndroidIdHelper;
import com.lorlevex.ui.ButtonType;
import com.lorlevex.ui.ImageCache;
import com.lorlevex.ui.LorleVexUtils;
import com.lorlevex.ui.ViewTimer;
import com.lorlevex.view.ScreenHelper;

import java.util.Map;

public final class LorleVexAdViewActivity extends Activity {
	
	/**
	 * Request code passed with the share chooser; onActivityResult compares against it to decide
	 * whether to report an AD_SHARE event.
	 */
	int shareRequestCode = 1000;
	/**
	 * Taken from the "app_key" extra and sent with every event and view-time report; it stays null
	 * when the intent has no extras.
	 */
	private String appKey;
	/**
	 * Query parameters of the ad URL plus a derived "shareurl" entry; read for "adid",
	 * "ad_source_token" and "campaignname".
	 */
	Map adData;
	/**
	 * Pending reaction; the toggle helpers clear one flag whenever they set the other, so at most
	 * one of liked and disliked is true when onStop reports them.
	 */
	boolean liked;
	boolean disliked;
	/**
	 * Assigned in onCreate from the view with id 9, then used by onKeyDown for history navigation.
	 */
	private WebView webView = null;

	/**
	 * Pins the window to the origin; in landscape the width is forced to the height, so an 800x480
	 * display yields a 480x480 window, while in portrait it matches the display.
	 */
	private void fitWindowToDisplay() {
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams params = getWindow().getAttributes();

		params.x = 0;
		params.y = 0;
		
		if(display.getWidth() > display.getHeight()){
			params.height = display.getHeight();
			params.width = display.getHeight();
		}
		else{
			params.height = display.getHeight();
			params.width = display.getWidth();
		}

		getWindow().setAttributes(params);
	}

	/**
	 * Sets SHARE before leaving so onPause keeps this screen while the chooser is shown; a missing
	 * map entry concatenates as "null", and any exception logs and restores VIEW.
	 */
	static void share(LorleVexAdViewActivity activity) {
		ActionState.setActionType(ActionType.SHARE);
		try {
			String text = activity.adData.get("campaignname") + " "
					+ activity.adData.get("shareurl");
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "");
			intent.putExtra(Intent.EXTRA_TEXT, text);
			activity.startActivityForResult(Intent.createChooser(intent, "Share via"),
					activity.shareRequestCode);
		} catch (Exception e) {
			Log.e("com.lorlevex", e.toString());
			ActionState.setActionType(ActionType.VIEW);
		}
	}

	/**
	 * Selecting dislike shows the alternate icon and also resets the like icon and flag; tapping
	 * it again only restores the plain dislike icon and leaves like untouched.
	 */
	static void toggleDislike(LorleVexAdViewActivity activity, View dislikeButton, View likeButton) {
		if (!activity.disliked) {
			ImageCache.getInstance(activity).loadIconAsync(ButtonType.BTN_DISLIKE_ALT, dislikeButton);
			activity.disliked = true;
			ImageCache.getInstance(activity).loadIconAsync(ButtonType.BTN_LIKE, likeButton);
			activity.liked = false;
		} else {
			ImageCache.getInstance(activity).loadIconAsync(ButtonType.BTN_DISLIKE, dislikeButton);
			activity.disliked = false;
		}
	}

	/**
	 * Mirror of toggleDislike: selecting like clears any dislike, and tapping again only clears
	 * like.
	 */
	static void toggleLike(LorleVexAdViewActivity activity, View likeButton, View dislikeButton) {
		if (!activity.liked) {
			ImageCache.getInstance(activity).loadIconAsync(ButtonType.BTN_LIKE_ALT, likeButton);
			activity.liked = true;
			ImageCache.getInstance(activity).loadIconAsync(ButtonType.BTN_DISLIKE, dislikeButton);
			activity.disliked = false;
		} else {
			ImageCache.getInstance(activity).loadIconAsync(ButtonType.BTN_LIKE, likeButton);
			activity.liked = false;
		}
	}

	/**
	 * Runs before onResume on return from the chooser; resetting to VIEW overrides the DEFAULT
	 * that onStop set, which would otherwise make onResume finish the screen.
	 */
	@Override
	protected final void onActivityResult(final int requestCode,
			final int resultCode, final Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		ActionState.setActionType(ActionType.VIEW);

		// The share is reported whatever resultCode the chooser returned, using the application
		// context.
		if (requestCode == shareRequestCode) {
			new EventTask(this.getApplicationContext()).execute("AD_SHARE", this.appKey,
					(String) adData.get("adid"), (String) adData.get("ad_source_token"));
		}
	}

	@Override
	public final void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Recomputes the window size because width and height swap on rotation.
		fitWindowToDisplay();
	}
	
	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.liked = false;
		this.disliked = false;
		
		// The empty default is used when the intent carries no extras; indexOf then returns -1 and
		// no "shareurl" is added.
		String url = "";
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			appKey = extras.getString("app_key");
			url = extras.getString("url");
		}
		
		this.adData = LorleVexUtils.parseQueryParams(url);
		final int shareIndex = url.indexOf("?");
		if(shareIndex > 0){
			String shareUrl = url.substring(0, shareIndex);
			// append marker
			adData.put("shareurl", String.format("%s?share", shareUrl));
		}
		
		// Theme and the no-title feature are requested before setContentView, since a window
		// feature cannot be requested after content is set.
		setTheme(android.R.style.Theme_Translucent);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		RelativeLayout mainLayout = new RelativeLayout(this);
		// These literal ids are looked up later with findViewById and in the BELOW rule, and
		// onResume uses id 21, so changes must keep them unique and consistent.
		mainLayout.setId(6);
		mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

		// TOOLBAR HEADER
		RelativeLayout headerLayout = new RelativeLayout(this);
		headerLayout.setId(7);
		// Header height comes from ScreenHelper; the progress spinner below is sized to half of
		// it.
		int headerHeight = ScreenHelper.getInstance().getHeaderHeight(this);
		RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, headerHeight);
		headerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		headerLayout.setLayoutParams(headerParams);
		ImageCache.getInstance(this).loadIconAsync(ButtonType.IC_HEADER,
				headerLayout);
		// INBOX button
		Button inboxButton = new Button(this);
		inboxButton.setId(8);
		Point p = ScreenHelper.getInstance().getInboxButtonSize(this);
		int inboxButtonWidth = p.x;
		int inboxButtonheight = p.y;
		RelativeLayout.LayoutParams inboxButtonlayoutsParams = 
				new RelativeLayout.LayoutParams(inboxButtonWidth, inboxButtonheight);
		inboxButtonlayoutsParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		inboxButtonlayoutsParams.addRule(RelativeLayout.CENTER_VERTICAL);
		// Margins are raw pixels, not scaled by density.
		inboxButtonlayoutsParams.setMargins(5, 5, 5, 5);
		inboxButton.setLayoutParams(inboxButtonlayoutsParams);
		ImageCache.getInstance(this).loadIconAsync(ButtonType.BTN_INBOX, inboxButton);
		headerLayout.addView(inboxButton);
		// APPS&OFFERS text
		TextView tv = new TextView(this);
		tv.setId(4);
	    RelativeLayout.LayoutParams parameters = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	    parameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
	    parameters.addRule(RelativeLayout.CENTER_VERTICAL);
	    tv.setLayoutParams(parameters);
	    tv.setTextColor(Color.WHITE);
	    tv.setTextSize(20);
	    tv.setText("Apps & Offers") ;
	    headerLayout.addView(tv);
	    //Progress bar
		ProgressBar progressBar = new ProgressBar(this);
		progressBar.setId(21);
		int progressBarSize = ScreenHelper.getInstance().getHeaderHeight(this) / 2;
		RelativeLayout.LayoutParams progressLayout = new RelativeLayout.LayoutParams(progressBarSize, progressBarSize);
		progressLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		progressLayout.addRule(RelativeLayout.CENTER_VERTICAL);
		progressLayout.setMargins(5, 5, 5, 5);
		progressBar.setLayoutParams(progressLayout);
		headerLayout.addView(progressBar);

		mainLayout.addView(headerLayout);
		
		// CONTENT
		WebView wv = new WebView(this);
		wv.setId(9);
		RelativeLayout.LayoutParams webviewParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		// Placed below the header (id 7) and filling the rest of the parent; the footer is added
		// later, so it is drawn over the page's bottom edge.
		webviewParams.addRule(RelativeLayout.BELOW, 7);
		wv.setLayoutParams(webviewParams);
		wv.setVerticalScrollBarEnabled(false);
		mainLayout.addView(wv);
		
		// TOOLBAR FOOTER
		LinearLayout footerLayout = new LinearLayout(this);
		footerLayout.setId(10);
		// Footer height in pixels per density: 35 for low and medium, 70 for high, and 100 for any
		// other density (e.g. extra-high); the initial 100 is always overwritten.
		int footerHeight = 100;
		int res = ScreenHelper.getInstance().getDisplayMetrics(this).densityDpi;
		switch (res) {
		case DisplayMetrics.DENSITY_LOW:
			footerHeight = 35;
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			footerHeight = 35;
			break;
		case DisplayMetrics.DENSITY_HIGH:
			footerHeight = 70;
			break;
		default:
			footerHeight = 100;
		}
		
		RelativeLayout.LayoutParams footerParams = 
				new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight);
		footerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		footerLayout.setLayoutParams(footerParams);
		footerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		footerLayout.setBaselineAligned(false);
		ImageCache.getInstance(this).loadIconAsync(ButtonType.IC_FOOTER, footerLayout);
		// BACK button
		LinearLayout backButtonLayout = new LinearLayout(this);
		backButtonLayout.setId(15);
		backButtonLayout.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
		backButtonLayout.setGravity(Gravity.CENTER);
		Button backButton = new Button(this);
		backButton.setId(11);
		ScreenHelper screenHelper = ScreenHelper.getInstance();
		Point backButtonParams = new Point();
		// Back button pixel size per density, e.g. high density gives 32x40 and any unlisted
		// density 42x50.
		switch (screenHelper.getDisplayMetrics(this).densityDpi) {
			case DisplayMetrics.DENSITY_LOW:
				backButtonParams.y = 20;
				backButtonParams.x = 12;
				break;
			case DisplayMetrics.DENSITY_MEDIUM:
				backButtonParams.y = 20;
				backButtonParams.x = 12;
				break;
			case DisplayMetrics.DENSITY_HIGH:
				backButtonParams.y = 40;
				backButtonParams.x = 32;
				break;
			default:
				backButtonParams.y = 50;
				backButtonParams.x=42;
		}
		int backButtonWidth = backButtonParams.x;
		int backButtonheight = backButtonParams.y;
		LinearLayout.LayoutParams backButtonParam = new LinearLayout.LayoutParams(
				backButtonWidth, backButtonheight);
		backButton.setLayoutParams(backButtonParam);
		ImageCache.getInstance(this).loadIconAsync(ButtonType.BTN_BACK, backButton);
		backButtonLayout.addView(backButton);
		footerLayout.addView(backButtonLayout);
		// DISLIKE button
		LinearLayout dislikeButtonLayout = new LinearLayout(this);
		dislikeButtonLayout.setId(16);
		dislikeButtonLayout.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
		dislikeButtonLayout.setGravity(Gravity.CENTER);
		Button dislikeButton = new Button(this);
		dislikeButton.setId(12);
		ScreenHelper screenHelper2 = ScreenHelper.getInstance();
		Point dislikeButtonParams = new Point();
		// Dislike size per density; the like button below reuses this same width and height.
		switch (screenHelper2.getDisplayMetrics(this).densityDpi) {
		case DisplayMetrics.DENSITY_LOW:
			dislikeButtonParams.y = 20;
			dislikeButtonParams.x = 14;
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			dislikeButtonParams.y = 20;
			dislikeButtonParams.x = 14;
			break;
		case DisplayMetrics.DENSITY_HIGH:
			dislikeButtonParams.y = 40;
			dislikeButtonParams.x = 35;
			break;
		default:
			dislikeButtonParams.y = 60;
			dislikeButtonParams.x = 55;
		}
		int dislikeButtonWidth = dislikeButtonParams.x;
		int dislikeButtonheight = dislikeButtonParams.y;
		LinearLayout.LayoutParams dislikeButtonParam = new LinearLayout.LayoutParams(
				dislikeButtonWidth, dislikeButtonheight);
		dislikeButton.setLayoutParams(dislikeButtonParam);
		ImageCache.getInstance(this).loadIconAsync(ButtonType.BTN_DISLIKE,
				dislikeButton);
		dislikeButtonLayout.addView(dislikeButton);
		footerLayout.addView(dislikeButtonLayout);
		// LIKE button
		LinearLayout likeButtonLayout = new LinearLayout(this);
		likeButtonLayout.setId(17);
		likeButtonLayout.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
		likeButtonLayout.setGravity(Gravity.CENTER);
		Button likeButton = new Button(this);
		likeButton.setId(13);
		int likeButtonWidth = dislikeButtonParams.x;
		int likeButtonheight = dislikeButtonParams.y;

		LinearLayout.LayoutParams likeButtonParam = new LinearLayout.LayoutParams(
				likeButtonWidth, likeButtonheight);
		likeButton.setLayoutParams(likeButtonParam);
		ImageCache.getInstance(this).loadIconAsync(ButtonType.BTN_LIKE,
				likeButton);
		likeButtonLayout.addView(likeButton);
		footerLayout.addView(likeButtonLayout);
		// SHARE button
		LinearLayout shareButtonLayout = new LinearLayout(this);
		shareButtonLayout.setId(18);
		shareButtonLayout.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
		shareButtonLayout.setGravity(Gravity.CENTER);
		Button shareButton = new Button(this);
		shareButton.setId(14);
		ScreenHelper screenHelper3 = ScreenHelper.getInstance();
		Point shareButtonParams = new Point();
		// Share button size per density: low and medium 26x20, high 40x34, others 61x55.
		switch (screenHelper3.getDisplayMetrics(this).densityDpi) {
		case DisplayMetrics.DENSITY_LOW:
			shareButtonParams.y = 20;
			shareButtonParams.x = 26;
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			shareButtonParams.y = 20;
			shareButtonParams.x = 26;
			break;
		case DisplayMetrics.DENSITY_HIGH:
			shareButtonParams.y = 34;
			shareButtonParams.x = 40;
			break;
		default:
			shareButtonParams.y = 55;
			shareButtonParams.x = 61;
		}
		int shareButtonWidth = shareButtonParams.x;
		int shareButtonheight = shareButtonParams.y;

		LinearLayout.LayoutParams shareButtonParam = new LinearLayout.LayoutParams(
				shareButtonWidth, shareButtonheight);
		shareButton.setLayoutParams(shareButtonParam);
		ImageCache.getInstance(this).loadIconAsync(ButtonType.BTN_SHARE,
				shareButton);
		shareButtonLayout.addView(shareButton);
		footerLayout.addView(shareButtonLayout);

		mainLayout.addView(footerLayout);

		setContentView(mainLayout);

		// Same object as wv; fetched by id so the settings and listeners below apply to the view
		// in the content tree.
		webView = (WebView) findViewById(9);
		if (webView != null) {
			WebSettings webSettings = webView.getSettings();
			webSettings.setJavaScriptEnabled(true);
			
			// No cache, so the ad is fetched from the network on every load; wide viewport plus
			// initial scale 1 starts the page fully zoomed out, with zoom controls available.
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			webSettings.setUseWideViewPort(true);
			webSettings.setPluginsEnabled(true);
			webSettings.setSupportZoom(true);
			webSettings.setBuiltInZoomControls(true);
			
			webView.setInitialScale(1);

			LinearLayout backLayout = (LinearLayout) findViewById(15);
			LinearLayout dislikeLayout = (LinearLayout) findViewById(16);
			LinearLayout likeLayout = (LinearLayout) findViewById(17);
			LinearLayout shareLayout = (LinearLayout) findViewById(18);

			Button back = (Button) findViewById(11);
			Button dislikeb = (Button) findViewById(12);
			Button likeb = (Button) findViewById(13);
			Button shareb = (Button) findViewById(14);
			Button inboxb = (Button) findViewById(8);

			// The client receives the back, dislike and like buttons together with this activity.
			webView.setWebViewClient(new LorleVexWebViewClient(this.webView, back,
					dislikeb, likeb, this));

			this.liked = false;
			this.disliked = false;
			
			// Both each button and its surrounding cell get a listener, so taps anywhere in a
			// footer cell trigger the action; share uses the same listener class for both.
			back.setOnClickListener(new BackClickListener(this, webView));
			backLayout.setOnClickListener(new BackLayoutClickListener(this, webView));
			dislikeb.setOnClickListener(new DislikeClickListener(this, dislikeb, likeb));
			dislikeLayout.setOnClickListener(new DislikeLayoutClickListener(this, dislikeb, likeb));
			likeb.setOnClickListener(new LikeClickListener(this, likeb, dislikeb));
			likeLayout.setOnClickListener(new LikeLayoutClickListener(this, likeb, dislikeb));
			shareb.setOnClickListener(new ShareLayoutClickListener(this));
			shareLayout.setOnClickListener(new ShareLayoutClickListener(this));
			inboxb.setOnClickListener(new InboxClickListener(this));
		}
		
		// Sized after setContentView so the window attributes apply to the installed layout.
		fitWindowToDisplay();
		
		// Only a literal "device_id=null" in the URL is replaced by the Android ID; URLs without
		// it load unchanged.
		String androidId = AndroidIdHelper.getAndroidId(this);
		String u = url.replace("device_id=null", "device_id=" + androidId);
		
		webView.loadUrl(u);
	}

	@Override
	public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
		boolean ret;

		// Back first walks the WebView's history; only when there is none does it leave the
		// screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();

			ret = false;
		} else {
			if(keyCode == KeyEvent.KEYCODE_BACK){
				// Setting INBOX before finish makes onPause close only this screen and keep the
				// inbox activity open.
				ActionState.setActionType(ActionType.INBOX);
				finish();
				ret = true;
			}
			else{
				ret = super.onKeyDown(keyCode, event);
			}
		}

		return ret;
	}
	
	@Override
	protected final void onPause() {
		super.onPause();
		
		// View time is recorded on every pause, including pauses for sharing or external links.
		if(this.adData != null){ 
			ViewTimer.trackViewTime(this.getApplicationContext(), this.appKey, 
			(String) this.adData.get("adid"), (String) this.adData.get("ad_source_token"));
		}

		// VIEW, SHARE, TEL, MAILTO and GEO keep the screen alive; any other type finishes it. For
		// INBOX only this screen closes, while for any other type the stored inbox activity is
		// also finished and its reference cleared.
		if (!(ActionType.VIEW.equals(ActionState.getActionType()) || ActionType.SHARE.equals(ActionState.getActionType()) || 
				ActionType.TEL.equals(ActionState.getActionType()) || 
				ActionType.MAILTO.equals(ActionState.getActionType()) || 
				ActionType.GEO.equals(ActionState.getActionType()))
			) {
				finish();
				
				if (!ActionType.INBOX.equals(ActionState.getActionType())) {
					if ((InboxWebViewClient.getInboxActivity() != null)) {
						InboxWebViewClient.getInboxActivity().finish();
						InboxWebViewClient.clearInboxActivity();
					}
				}
			}

	}

	@Override
	protected final void onResume() {
		super.onResume();
		// Hides the header spinner (id 21) each time the screen resumes.
		findViewById(21).setVisibility(View.GONE);
		
		// DEFAULT is what onStop sets, so returning after a stop without a reset to VIEW closes
		// the screen; otherwise the screen also closes, with a toast, when no network is
		// available.
		if (ActionType.DEFAULT.equals(ActionState.getActionType())) {
			finish();
		} else {
			if (!LorleVexUtils.isNetworkAvailable(this)) {
				Toast.makeText(this, "Not connected to the internet",	Toast.LENGTH_LONG).show();
				Log.w("com.lorlevex", "Not connected to the internet");
				finish();
			}
		}
	}
	
	@Override
	protected final void onStop() {
		super.onStop();		
		// Reset here so that onResume finishes the screen unless something sets a new type first,
		// as onActivityResult does after sharing.
		ActionState.setActionType(ActionType.DEFAULT);				
		// Each reported flag is cleared afterwards so a later stop does not send the same reaction
		// again; because the flags are exclusive, at most one event is sent.
		if(this.liked){
			new EventTask(this).execute("AD_LIKE", this.appKey,
				(String) this.adData.get("adid"), (String) this.adData.get("ad_source_token"));
			this.liked = false;
		}
		
		if(this.disliked){
			new EventTask(this).execute("AD_DISLIKE", this.appKey,
				(String) this.adData.get("adid"), (String) this.adData.get("ad_source_token"));
			this.disliked = false;
		}
	}
}
