package com.renleria.tntclub.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens outside apps: the dialler, the mail app, a link's viewer. */
public final class CoreNavigator {

    private CoreNavigator() {
    }

    /** Whether an installed app can handle the intent. */
    public static boolean canOpenIntent(Intent intent, Context context) {
        return context != null && intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static void openPhone(Context context, CharSequence phone) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void openMailTo(Context context, CharSequence mail) {
        start(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mail)));
    }

    public static void openViewActivity(Context context, String url) {
        if (url == null) return;
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Starts the intent only when an app handles it, so a missing app is no crash. */
    private static void start(Context context, Intent intent) {
        if (canOpenIntent(intent, context)) {
            if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
