package com.lorlevex.ui;

import android.content.Context;
import android.provider.Settings;

public final class AndroidIdHelper
{
    /**
     * Reads Settings.Secure "android_id". It may be null on some devices.
     */
    public static String getAndroidId(Context context)
    {
        return Settings.Secure.getString(context.getContentResolver(), "android_id");
    }

    public AndroidIdHelper()
    {
    }
}
