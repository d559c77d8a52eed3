/*
 * On the handler's thread, sets a drawable delivered by IconLoaderThread as the view's background.
 * A null drawable leaves the background unchanged, and the message's what value is not checked.
 */
package com.lorlevex.ui;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ViewIconHandler extends Handler
{
    final ImageCache imageCache;

    ViewIconHandler(ImageCache imagecache, View view)
    {
        imageCache = imagecache;
        this.view = view;
    }

    public final void handleMessage(Message message)
    {
        Drawable drawable = (Drawable)message.obj;
        if(drawable != null)
            view.setBackgroundDrawable(drawable);
    }

    private View view;
}
