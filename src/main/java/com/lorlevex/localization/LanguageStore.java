/*
 * Keeps one process-wide store of localized button texts, backed by private preferences. Creating
 * it starts a LanguageDownloader. Until the download has set is_parsed, any button asking for text
 * is hidden and queued so the downloader can reveal it later. After that, texts come straight from
 * preferences, which persist across launches.
 */
package com.lorlevex.localization;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.lorlevex.widget.LorleVexButton;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class LanguageStore {

    private static LanguageStore instance = null;

    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    // buttons to be localised
    Set pendingButtons;
    
    private LanguageStore(Context context) {
        prefs = context.getSharedPreferences("lorlevex_lang_prefs", Context.MODE_PRIVATE);
        editor = prefs.edit();
        loadLanguages();
    }

    public static synchronized LanguageStore getInstance(Context context) {
        if (instance == null) {
            instance = new LanguageStore(context);
        }
        return instance;
    }

    private synchronized void loadLanguages() {
        // The set is created before execute because the task's onPostExecute and getLocalizedText
        // both use it.
        pendingButtons = new HashSet();
        LanguageDownloader loader = new LanguageDownloader(this);
        loader.execute();
    }

    public final String getLocalizedText(LorleVexButton button) {
        String buttonText = "";
        String currentLang = Locale.getDefault().getLanguage();
        if(prefs.getBoolean("is_parsed", false)) {
            // Looks up the device language code, falling back to the "en" entry and then to "".
            // For example, with locale fr and only en stored, the en text is returned.
            String defaultText = prefs.getString("en", "");
            buttonText = prefs.getString(currentLang, defaultText);
        } else {
            pendingButtons.add(button);
            button.setVisibility(View.GONE);
        }
        return buttonText;
    }
}
