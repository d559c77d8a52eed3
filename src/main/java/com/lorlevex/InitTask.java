package com.lorlevex;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.lorlevex.ui.CampaignStats;
import com.lorlevex.ui.LorleVexUtils;
import com.lorlevex.widget.LorleVexButton;
import com.lorlevex.widget.LorleVexPopup;

import org.json.JSONObject;

/**
 * Starts the SDK for an app key: asks the ad server for the campaign counts, then, when there
 * are campaigns, for the popup settings, and shows the popup button built from them.
 */
public final class InitTask extends AsyncTask<String, Void, JSONObject> {

	private static InitTask instance;

	private final Context context;
	private final LorleVexPopup popup;
	private final boolean showPopup;
	private final boolean testMode;
	private String appKey;

	private InitTask(Context context, LorleVexPopup popup, boolean showPopup, boolean testMode) {
		this.context = context;
		this.popup = popup;
		this.showPopup = showPopup;
		this.testMode = testMode;
	}

	/**
	 * The current task while it has not finished; a finished task cannot run again, so a new
	 * one takes its place.
	 */
	public static synchronized InitTask getInstance(Context context, LorleVexPopup popup,
			boolean showPopup, boolean testMode) {
		// While the current task is pending or running, new arguments are dropped and that same
		// task is returned. AsyncTask throws IllegalStateException on a second execute.
		if (instance == null || instance.getStatus() == Status.FINISHED) {
			instance = new InitTask(context, popup, showPopup, testMode);
		}
		return instance;
	}

	@Override
	protected JSONObject doInBackground(String... args) {
		// Kept in a field for onPostExecute; AsyncTask makes this write visible there.
		appKey = args[0];
		CampaignStats stats = LorleVexUtils.requestCampaignStats(appKey);
		// With no stats or zero campaigns, the popup settings are never requested and no button
		// shows.
		if (stats == null || stats.getTotal() == 0) {
			return null;
		}
		try {
			JSONObject request = new JSONObject();
			request.put("app_key", appKey);
			request.put("test", testMode);
			return new JSONObject(EventTask.post(Endpoints.INIT_URL, request)).getJSONObject("popup");
		} catch (Exception e) {
			Log.e("com.lorlevex", e.toString());
			return null;
		}
	}

	/**
	 * Shows the button; the SDK is enabled again when its frame is built. Without settings no
	 * button shows and the SDK is enabled here.
	 */
	@Override
	protected void onPostExecute(JSONObject settings) {
		// Every path that shows no button enables the SDK again, so a later init can start.
		if (settings == null || !showPopup) {
			ActionState.setSdkState(SdkState.ENABLED);
			return;
		}
		try {
			LorleVexButton button = new LorleVexButton(context, popup, settings, appKey, testMode);
			// Only a sliding popup has an edge, and only it needs localized text.
			if (button.getEdge() != null) {
				button.updateText();
			}
			button.showButton();
		} catch (Exception e) {
			Log.e("com.lorlevex", e.toString());
			ActionState.setSdkState(SdkState.ENABLED);
		}
	}
}
