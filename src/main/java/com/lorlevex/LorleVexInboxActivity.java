/*
 * Builds the inbox screen in code: a header bar with an exit button, a close button and a title, a
 * WebView below it and a centred progress bar, then loads the inbox page for the app key passed in
 * the intent. The popup extra chooses between the close button with sensor orientation and the
 * exit button locked to portrait. onCreate sets the shared ActionState to INBOX and onStop resets
 * it to DEFAULT, so a resume that finds DEFAULT finishes the activity. On a landscape display the
 * window is shrunk to a square.
 */
package com.lorlevex;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.lorlevex.ui.ButtonType;
import com.lorlevex.ui.ImageCache;
import com.lorlevex.ui.LorleVexUtils;
import com.lorlevex.view.ScreenHelper;

public final class LorleVexInboxActivity extends Activity {
	
	private WebView webView;
	private String appKey;
	private boolean popupMode;
	private boolean testMode;

	@Override
	public final void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.x = 0;
		lp.y = 0;
		// In landscape the window becomes a square with both sides equal to the display height, so
		// 1280x720 gives 720x720; in portrait it takes the display's full size. Offsets are reset
		// to 0 in both cases.
		if (display.getWidth() > display.getHeight()) {
			lp.height = display.getHeight();
			lp.width = display.getHeight();
	    } else {
            lp.height = display.getHeight();
            lp.width = display.getWidth();
	    }
		getWindow().setAttributes(lp);
	}
	
	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This must be set before onResume runs, because onResume finishes the activity when it
		// finds DEFAULT.
		ActionState.setActionType(ActionType.INBOX);

		Bundle extras = getIntent().getExtras();
		// Without extras, appKey stays null and both flags stay false. That gives the portrait
		// layout with the exit button and a URL without the test flag.
		if (extras != null) {
			appKey = extras.getString("app_key");
			popupMode = extras.getBoolean("popup");
			testMode = extras.getBoolean("test");
		}
		
		//create content view dynamically
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		RelativeLayout contentView = new RelativeLayout(this);
        // The fixed ids let the layout rules and the findViewById calls below find the views: 2
        // header, 3 close, 4 title, 5 WebView, 19 exit, 20 progress bar.
        contentView.setId(1);
        contentView.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        contentView.setGravity(Gravity.CENTER);
        
        RelativeLayout topView = new RelativeLayout(this);
        topView.setId(2);
       
        LayoutParams layoutParamsTopView = 
		        new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 
		        		ScreenHelper.getInstance().getHeaderHeight(this));
        layoutParamsTopView.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        topView.setLayoutParams(layoutParamsTopView);
        
        ImageCache.getInstance(this).loadIconAsync(ButtonType.IC_HEADER, topView);
        topView.setVisibility(View.VISIBLE);
       
		Button exitButton = new Button(this);
		exitButton.setId(19);

		Point size = ScreenHelper.getInstance().getInboxButtonSize(this);
		// The exit button takes its width from size.x and its height from size.y, the size of its
		// 80x60 icon.
		int exitButtonWidth = size.x;
		int exitButtonHeight = size.y;
		LayoutParams layoutParamsExitButton = new RelativeLayout.
				LayoutParams(exitButtonWidth, exitButtonHeight);
		layoutParamsExitButton.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		layoutParamsExitButton.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParamsExitButton.setMargins(5, 5, 5, 5);
		exitButton.setLayoutParams(layoutParamsExitButton);
		
		ImageCache.getInstance(this).loadIconAsync(ButtonType.BTN_EXIT, exitButton);
		exitButton.setVisibility(View.VISIBLE);
		topView.addView(exitButton);
		
		ImageButton closeButton = new ImageButton(this);
		closeButton.setId(3);

		LayoutParams layoutParamsCloseButton = new RelativeLayout.
				LayoutParams(ScreenHelper.getInstance().getCloseButtonSize(this),
						ScreenHelper.getInstance().getCloseButtonSize(this));
		layoutParamsCloseButton.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParamsCloseButton.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParamsCloseButton.setMargins(5, 5, 5, 5);
		closeButton.setLayoutParams(layoutParamsCloseButton);
		
		ImageCache.getInstance(this).loadIconAsync(ButtonType.BTN_CLOSE, closeButton);
		// The close button starts hidden; the popup branch below decides which of the close and
		// exit buttons ends up visible.
		closeButton.setVisibility(View.GONE);
		topView.addView(closeButton);
		
		TextView headerLabel = new TextView(this);
        headerLabel.setId(4);
      
        LayoutParams layoutParamsTextView = new RelativeLayout.
        		LayoutParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT); 
        layoutParamsTextView.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParamsTextView.addRule(RelativeLayout.CENTER_HORIZONTAL);
        headerLabel.setLayoutParams(layoutParamsTextView);
        headerLabel.setTextColor(Color.WHITE);
        headerLabel.setTextSize(20);
        headerLabel.setText("Apps & Offers");
        topView.addView(headerLabel);
        
        contentView.addView(topView);
        
		WebView bottomView = new WebView(this);
		bottomView.setId(5);

		LayoutParams layoutParamsWebView =  new RelativeLayout.
				LayoutParams(LayoutParams.MATCH_PARENT,  LayoutParams.MATCH_PARENT);
		layoutParamsWebView.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// The WebView is placed below the view with id 2, the header, so the page starts under the
		// bar rather than behind it.
		layoutParamsWebView.addRule(RelativeLayout.BELOW, 2);
		bottomView.setLayoutParams(layoutParamsWebView);
		bottomView.setVerticalScrollBarEnabled(false);
		contentView.addView(bottomView);
		
		ProgressBar progressBar = new ProgressBar(this);
        progressBar.setId(20);

        LayoutParams layoutParamsProgressBar = new RelativeLayout.
            		LayoutParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
        // The progress bar is added after the WebView, so RelativeLayout draws it on top of the
        // page.
        layoutParamsProgressBar.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressBar.setLayoutParams(layoutParamsProgressBar);
        contentView.addView(progressBar);

        // This comes after requestWindowFeature, which Android requires, and before the
        // findViewById calls that follow, which search this view tree.
        this.setContentView(contentView);
		Button backButton = (Button) findViewById(19);
		ImageButton buttonClose = (ImageButton) findViewById(3);

		if (popupMode) {
			backButton.setVisibility(View.GONE);
			buttonClose.setVisibility(View.VISIBLE);
			buttonClose.setOnClickListener(new PopupCloseListener(this));
			
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			
		} else {
			backButton.setVisibility(View.VISIBLE);
			buttonClose.setVisibility(View.GONE);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			backButton.setOnClickListener(new ExitListener(this));
			
		}
		
		// This applies the same square sizing as onConfigurationChanged, but only when the
		// activity starts in landscape; in portrait the window keeps its default size.
		Display display = getWindowManager().getDefaultDisplay();
	    if (display.getWidth() > display.getHeight()) {
	    	WindowManager.LayoutParams lp = getWindow().getAttributes();
	    	lp.x = 0;
	    	lp.y = 0;
	        lp.height = display.getHeight();
	        lp.width = display.getHeight();
	        getWindow().setAttributes(lp);
	    }
	    
		webView = (WebView) findViewById(5);
		if (webView != null) {
			WebSettings webSettings = webView.getSettings();
			// JavaScript is on and the cache is off, so each load fetches the inbox page again.
			webSettings.setJavaScriptEnabled(true);
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			
			webSettings.setUseWideViewPort(true);
			webSettings.setPluginsEnabled(true);
			webSettings.setSupportZoom(true);
			webSettings.setBuiltInZoomControls(true);
			
			// The initial scale is a percentage, so 1 opens the page at the smallest zoom the
			// WebView allows, which lets the wide-viewport page fit the screen.
			webView.setInitialScale(1);
			webView.setWebViewClient(new InboxWebViewClient(this, appKey));
		}

		webView.setWebViewClient(new InboxWebViewClient(this, appKey));
		// appKey fills the first format argument. The second is "&test=1" in test mode and empty
		// otherwise.
		webView.loadUrl(String.format(Endpoints.INBOX_URL, appKey,
				(testMode ? "&test=1" : "")));

		buttonClose.setOnClickListener(new CloseListener(this));
	}
	
	
	@Override
	protected final void onPause() {
		super.onPause();
		// The SDK state is marked ENABLED whenever the inbox leaves the foreground; onStop sets it
		// again.
		ActionState.setSdkState(SdkState.ENABLED);
	}
	
	@Override
	protected final void onResume() {
		super.onResume();
		// DEFAULT is what onStop leaves behind, so a stopped inbox that returns is finished
		// instead of shown again.
		if (ActionType.DEFAULT.equals(ActionState.getActionType())) {
			finish();
		} else {
			// With no network the user gets a toast, a warning goes to the log, and the activity
			// finishes instead of showing an empty page.
			if (!LorleVexUtils.isNetworkAvailable(this)) {
				Toast.makeText(this, "Not connected to the internet",
						Toast.LENGTH_LONG).show();
				Log.w("com.lorlevex", "Not connected to the internet");
				finish();
			}
		}
	}
	
	@Override
	protected final void onStop() {
		super.onStop();
		ActionState.setSdkState(SdkState.ENABLED);
		// After this reset, the next onResume of this instance finishes it, so only a fresh
		// onCreate shows the inbox again.
		ActionState.setActionType(ActionType.DEFAULT);
    }

}
