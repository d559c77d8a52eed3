/*
 * Fetches the localized button texts in the background, stores them in LanguageStore's
 * preferences, then reveals the buttons that were hidden while waiting. doInBackground runs off
 * the UI thread and writes every key/value pair, plus an is_parsed flag, through the store's
 * shared editor. onPostExecute runs on the UI thread and acts only once that flag is set: it shows
 * and refreshes each queued button, then empties the queue. LanguageStore must create
 * pendingButtons before executing this task, because both phases use it.
 */
package com.lorlevex.localization;

import android.os.AsyncTask;

import com.lorlevex.Endpoints;
import com.lorlevex.widget.LorleVexButton;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Iterator;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LanguageDownloader extends AsyncTask {
    final LanguageStore languageStore;

    LanguageDownloader(LanguageStore languagestore) {
        languageStore = languagestore;
    }
    
    private Void downloadLanguages() {
        try {
            URI uri = new URI(Endpoints.LANGS_URL);
            HttpGet httpget = new HttpGet(uri);
            DefaultHttpClient defaulthttpclient = new DefaultHttpClient();
            HttpEntity httpentity = defaulthttpclient.execute(httpget).getEntity();
            InputStream inputstream = httpentity.getContent();
            BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(inputstream, "UTF-8"));
            StringBuilder stringbuilder = new StringBuilder();
            String line = null;
            // Reading stops at the end of the stream or at the first empty line, so lines after a
            // blank line are never parsed.
            do {
                line = bufferedreader.readLine();
                if(line == null || line.length() == 0)
                    break;
                stringbuilder.append(line);
            } while(true);
            bufferedreader.close();
            inputstream.close();
            // Expects {"langs":[{"key":k,"value":v},...]}, and each key becomes a preference
            // holding its value. LanguageStore.getLocalizedText later looks keys up by language
            // code, such as "de", and falls back to "en".
            JSONArray jsonarray = (new JSONObject(stringbuilder.toString())).getJSONArray("langs");
            for(int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonobject = jsonarray.getJSONObject(i);
                String key = jsonobject.getString("key");
                String value = jsonobject.getString("value");
                languageStore.editor.putString(key, value);
            }
            // The flag and all pairs are committed together. An I/O, URI or JSON failure skips the
            // commit, only prints the stack trace, and leaves is_parsed as it was.
            languageStore.editor.putBoolean("is_parsed", true);
            languageStore.editor.commit();
        } catch(IOException ioexception) {
            ioexception.printStackTrace();
        } catch(URISyntaxException urisyntaxexception) {
            urisyntaxexception.printStackTrace();
        } catch(JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
        return null;
    }

    protected final Object doInBackground(Object args[]) {
        return downloadLanguages();
    }

    protected final void onPostExecute(Object result) {
        // If the flag is still false, queued buttons stay hidden and stay queued.
        if(languageStore.prefs.getBoolean("is_parsed", false)) {
            LorleVexButton button;
            // The update clause calls showButton after each pass of the body, so every button is
            // unhidden, given fresh text and invalidated before it is shown.
            for(Iterator iterator = languageStore.pendingButtons.iterator(); iterator.hasNext(); button.showButton()) {
                button = (LorleVexButton)iterator.next();
                button.setHidden(false);
                button.updateText();
                button.invalidate();
            }

            languageStore.pendingButtons.clear();
        }
        super.onPostExecute(result);
    }
}
