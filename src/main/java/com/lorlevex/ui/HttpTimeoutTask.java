/*
 * When the timer fires, shuts down the given client's connection manager, which cuts off a request
 * still running, and sets the SDK state back to ENABLED.
 */
package com.lorlevex.ui;

import com.lorlevex.ActionState;
import com.lorlevex.SdkState;

import java.util.TimerTask;

import org.apache.http.client.HttpClient;

final class HttpTimeoutTask extends TimerTask
{

    public HttpTimeoutTask(HttpClient httpclient)
    {
        httpClient = httpclient;
    }

    public final void run()
    {
        httpClient.getConnectionManager().shutdown();
        ActionState.setSdkState(SdkState.ENABLED);
    }

    private HttpClient httpClient;
}
