package com.lorlevex;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;

import org.apache.http.entity.StringEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one event to the ad server: execute(type, appKey, values...) posts
 * {"event":type,"app_key":appKey,"values":[values...]} to Endpoints.EVENT_URL.
 */
public final class EventTask extends AsyncTask<String, Void, Void> {

	/**
	 * Callers hand in their context; an event needs nothing from it.
	 */
	public EventTask(Context context) {
	}

	@Override
	protected Void doInBackground(String... args) {
		// Any failure, including fewer than two arguments, is only logged. The event is then
		// dropped and never retried.
		try {
			JSONObject event = new JSONObject();
			event.put("event", args[0]);
			event.put("app_key", args[1]);
			JSONArray values = new JSONArray();
			for (int i = 2; i < args.length; i++) {
				// Values keep their order: execute("AD_SHARE", key, "101", "tok-101") sends values
				// ["101","tok-101"].
				values.put(args[i]);
			}
			event.put("values", values);
			post(Endpoints.EVENT_URL, event);
		} catch (Exception e) {
			Log.e("com.lorlevex", e.toString());
		}
		return null;
	}

	/**
	 * Posts the JSON object to the address and returns the reply's body.
	 */
	static String post(String url, JSONObject json) throws IOException, JSONException {
		// A new client is made for each call. Shutting it down in finally frees the connection
		// whether the request succeeds or throws.
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			HttpPost post = new HttpPost(url);
			StringEntity entity = new StringEntity(json.toString(), "UTF-8");
			entity.setContentType(new BasicHeader("Content-Type", "application/json"));
			post.setHeader("Accept", "application/vnd.lorlevex-v1+json");
			post.setEntity(entity);
			return EntityUtils.toString(client.execute(post).getEntity(), "UTF-8");
		} finally {
			client.getConnectionManager().shutdown();
		}
	}
}
