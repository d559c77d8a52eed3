/*
 * A view that starts the SDK's initialisation: it takes an app key from a constructor argument or
 * the app_key layout attribute and, when the network is up and the SDK state allows, runs InitTask
 * with that key.
 */
package com.lorlevex.widget;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;

import com.lorlevex.ActionState;
import com.lorlevex.InitTask;
import com.lorlevex.SdkState;
import com.lorlevex.ui.LorleVexUtils;

public final class LorleVexPopup extends View {
	
	/**
	 * Static, so the first non-null key set by any instance is kept for the process, and install
	 * and open are tracked once.
	 */
	private static String appKey;
	private boolean testMode;

	public LorleVexPopup(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs);
	}

	public LorleVexPopup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(attrs);
	}	
	
	public LorleVexPopup(Context context, String appKey) {
		super(context);
		setAppKey(appKey);
	}
	
	private void readAttributes(AttributeSet attrs) {
		// test is read before app_key so testMode is already set when setAppKey starts InitTask.
		int attrIndex = LorleVexUtils.indexOfAttribute(attrs, "test");
		if (attrIndex >= 0) {
			testMode = attrs.getAttributeBooleanValue(attrIndex, false);
		}
		
		attrIndex = LorleVexUtils.indexOfAttribute(attrs, "app_key");
		if (attrIndex >= 0) {
			String appKey = attrs.getAttributeValue(attrIndex);
			setAppKey(appKey);
		}
	}
	
		
	public final synchronized void setAppKey(final String appKeyNew) {
		if (appKey == null && appKeyNew != null) {
			appKey = appKeyNew;
			LorleVexUtils.trackAppInstall(this.getContext(), appKey);
			LorleVexUtils.trackAppOpen(this.getContext(), appKey);
		}
		
		if (!LorleVexUtils.isNetworkAvailable(getContext())) {
			return;
		}
		
		// Only one init runs at a time: the state is set to disabled before InitTask starts, and
		// init in LorleVexFrame sets it back to enabled.
		if (!SdkState.ENABLED.equals(ActionState.getSdkState())) {
			return;
		}
		
		ActionState.setSdkState(SdkState.DISABLED);
		final InitTask initTask = InitTask.getInstance(this.getContext(), this, true, testMode);
		// Executed only when the shared task is not already running.
		if (!initTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
			initTask.execute(appKey);
		}
	}
}
