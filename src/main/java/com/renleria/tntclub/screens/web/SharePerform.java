/*
 * Wraps the link in a plain-text send intent and starts it through a chooser, so the user picks
 * the receiving app.
 */
package com.renleria.tntclub.screens.web;

import android.content.Context;
import android.content.Intent;

/** Shares a page's link through the system's share sheet. */
public class SharePerform {
    private final Context context;
    private final String url;

    public SharePerform(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public void perform() {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, url);
        Intent chooser = Intent.createChooser(send, null);
        // NEW_TASK lets this start from a context that is not an activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
