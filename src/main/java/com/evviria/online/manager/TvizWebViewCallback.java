/*
 * Gets the requested playlist's web view, or null on failure.
 */
package com.evviria.online.manager;

import com.evviria.online.web.TvizWebView;

public interface TvizWebViewCallback {
    public void onWebGet(TvizWebView view);
}
