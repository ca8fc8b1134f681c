package com.renleria.tntclub.screens.web;

import android.content.Context;

import com.renleria.tntclub.navigation.dialog.TntNavigator;

import toothpick.Toothpick;

/** Opens a web page inside the app, through the app's navigator (TntNavigator). */
public final class WebNavigator {

    private WebNavigator() {
    }

    public static void openWebActivity(Context context, String url) {
        Toothpick.openScope("ApplicationScope").getInstance(TntNavigator.class).openWebActivity(url, null);
    }
}
