/*
 * Stores a single viewer token under viewer_token in the given preferences. getToken gives "" when
 * none is set, and setToken commits synchronously.
 */
package com.lorlevex.ui;

import android.content.SharedPreferences;

public final class ViewerTokenStore
{
    private SharedPreferences prefs;

    public ViewerTokenStore(SharedPreferences sharedpreferences)
    {
        prefs = sharedpreferences;
    }

    public final String getToken()
    {
        return prefs.getString("viewer_token", "");
    }

    public final void setToken(String token)
    {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("viewer_token", token);
        editor.commit();
    }
}
