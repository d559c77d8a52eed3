package com.lorlevex.ui;

import android.content.Context;
import android.provider.Settings;

public final class AndroidIdHelper
{
    /**
     * Reads Settings.Secure.ANDROID_ID. It may be null on some devices.
     */
    public static String getAndroidId(Context context)
    {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
