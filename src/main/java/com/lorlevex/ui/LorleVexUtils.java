/*
 * Static helpers for the SDK: reading layout attributes and URL query strings, checking
 * connectivity, sending install and open events through EventTask, and fetching campaign counts
 * for an app key. requestCampaignStats is a blocking network call. It is guarded both by client
 * timeouts and by an HttpTimeoutTask that shuts the client down after ten seconds and resets the
 * SDK state.
 */
package com.lorlevex.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.Log;

import com.lorlevex.ActionState;
import com.lorlevex.Endpoints;
import com.lorlevex.EventTask;
import com.lorlevex.SdkState;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONObject;

public final class LorleVexUtils
{
    /**
     * Index of the first attribute with the given name, or -1 for a null set or no match. The name
     * must not be null when the set has attributes.
     */
    public static int indexOfAttribute(AttributeSet attributeset, String name)
    {
        if(attributeset != null)
        {
            int count = attributeset.getAttributeCount();
            int i = 0;
            while(i < count) 
            {
                if(!name.equals(attributeset.getAttributeName(i)))
                    i++;
                else
                    return i;
            }
        }
        return -1;
     }

    /**
     * Only the text between the first and second "?" is parsed. A missing "=" gives an empty
     * value, a repeated key keeps the last value, and text after a second "=" is dropped. A "%"
     * that is no escape ends the parse, and the pairs before it are returned.
     */
    public static Map parseQueryParams(String url)
    {
        HashMap params = new HashMap();
        try
        {
            String[] parts = url.split("\\?");
            if(parts.length > 1)
            {
                String[] pairs = parts[1].split("&");
                int i = 0;
                while(i < pairs.length) 
                {
                    String pair = pairs[i];
                    // For example, "a=1&b&a=2" yields the pairs a=1, b="" and a=2, so the map ends
                    // as {a=2, b=""}.
                    String keyValue[] = pair.split("=");
                    String key = URLDecoder.decode(keyValue[0], "UTF-8");
                    String value = "";
                    if(keyValue.length > 1)
                        value = URLDecoder.decode(keyValue[1], "UTF-8");
                    params.put(key, value);
                    i++;
                }
            }
        }
        catch (UnsupportedEncodingException | IllegalArgumentException e)
        {
            Log.e("com.lorlevex", e.toString());
        }
        return params;
    }

    public static void trackAppInstall(Context context, String appKey)
    {
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The flag is keyed by package name and defaults to true. Only the first call after
        // install, or after the preferences are cleared, sends APP_INSTALL.
        if(sharedpreferences.getBoolean(context.getPackageName(), true))
        {
            SharedPreferences.Editor editor = sharedpreferences.edit();
            // The flag is committed before the event is sent, so a failed send is not retried on
            // later calls.
            editor.putBoolean(context.getPackageName(), false);
            editor.commit();
            new EventTask(context).execute("APP_INSTALL", appKey, context.getPackageName());
        }
    }

    public static boolean isNetworkAvailable(Context context)
    {
        try
        {
            ConnectivityManager connectivitymanager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkinfo = connectivitymanager.getActiveNetworkInfo();
            // All three checks must pass. A missing active network gives false, and so does any
            // exception.
            return networkinfo != null && networkinfo.isConnected() && networkinfo.isAvailable();
        }
        catch (Exception e)
        {
            Log.e("com.lorlevex", e.toString());
        }
        return false;
    }

    public static CampaignStats requestCampaignStats(String appKey)
    {
        BasicHttpParams basichttpparams = new BasicHttpParams();
        // Allows ten seconds to connect and ten seconds of waiting on each read of the response.
        HttpConnectionParams.setConnectionTimeout(basichttpparams, 10000);
        HttpConnectionParams.setSoTimeout(basichttpparams, 10000);
        DefaultHttpClient defaulthttpclient = new DefaultHttpClient(basichttpparams);
        HttpPost httppost = new HttpPost(Endpoints.INFO_URL);
        JSONObject jsonobject = new JSONObject();
        try
        {
            jsonobject.put("app_key", appKey);
            StringEntity stringentity = new StringEntity(jsonobject.toString());
            stringentity.setContentType(new BasicHeader("Content-Type", "application/json"));
            httppost.setHeader("Accept", "application/vnd.lorlevex-v1+json");
            httppost.setEntity(stringentity);
            Timer timer = new Timer();
            // Fires after ten seconds, whatever the request is doing, and shuts the client down so
            // a slow response cannot block past that. It is cancelled once the stats have been
            // built.
            timer.schedule(new HttpTimeoutTask(defaulthttpclient), 10000L);
            InputStream inputstream = defaulthttpclient.execute(httppost).getEntity().getContent();
            BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(inputstream));
            StringBuilder stringbuilder = new StringBuilder();
            do
            {
                String line = bufferedreader.readLine();
                if(line != null)
                    stringbuilder.append(line + "\n");
                else
                {
                    inputstream.close();
                    // Expects {"info":{"campaigns_total":n,"campaigns_new":m}}. A missing or null
                    // info gives null without touching the SDK state.
                    JSONObject response = new JSONObject(stringbuilder.toString());
                    CampaignStats stats;
                    if(!response.isNull("info"))
                    {
                        JSONObject info = response.getJSONObject("info");
                        int total = info.getInt("campaigns_total");
                        int newCount = info.getInt("campaigns_new");
                        stats = new CampaignStats(total, newCount);
                        timer.cancel();
                    } else
                    {
                        return null;
                    }
                    return stats;
                }
            } while(true);
        }
        catch (Exception e)
        {
            Log.e("com.lorlevex", e.toString());
        }
        // Reached only after an exception: it is logged, the SDK state is set back to ENABLED and
        // null is returned.
        ActionState.setSdkState(SdkState.ENABLED);
        return null;
    }

    public static void trackAppOpen(Context context, String appKey)
    {
        // Unlike trackAppInstall, every call sends an event.
        new EventTask(context).execute("APP_OPEN", appKey);
    }
}
