package com.renleria.tntclub.screens.web;

import android.content.Context;
import android.util.AttributeSet;

import fm.finch.widgets.ObservableWebView;

/**
 * The web view of the app's web pages: a page asks the app for something through an app://
 * command, and performJS answers it (see ObservableWebView).
 */
public class TntWebView extends ObservableWebView {

    public TntWebView(Context context) {
        super(context);
    }

    public TntWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
