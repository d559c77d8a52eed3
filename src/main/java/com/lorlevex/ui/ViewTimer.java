/*
 * Times an ad view with one shared start time and reports it as an AD_VIEWTIME event.
 */
package com.lorlevex.ui;

import android.content.Context;

import com.lorlevex.EventTask;

public final class ViewTimer
{
    private static long startTimeMillis = 0L;

    public static void markStart()
    {
        startTimeMillis = System.currentTimeMillis();
    }

    public static void trackViewTime(Context context, String appKey, String campaignId, String campaignName)
    {
        // Integer division drops the remainder, so 4999 ms gives 4. If markStart has not been
        // called since the last send, the start is 0 and nothing is sent.
        long time = (System.currentTimeMillis() - startTimeMillis) / 1000L;
        if(startTimeMillis != 0L)
        {
            startTimeMillis = 0L;
            new EventTask(context).execute("AD_VIEWTIME", appKey, String.valueOf(time), campaignId, campaignName);
        }
    }
}
