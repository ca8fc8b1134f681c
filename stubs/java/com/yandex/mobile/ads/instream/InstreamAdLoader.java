// Stand-in for the Yandex Mobile Ads SDK (not the library), written from the app's calls. It shows no ads:
// every load answers "no fill".
package com.yandex.mobile.ads.instream;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Loads instream ads: each load answers onInstreamAdFailedToLoad (no fill) on the main thread. */
public class InstreamAdLoader {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private InstreamAdLoadListener listener;

    public InstreamAdLoader(Context context) {
    }

    public void setInstreamAdLoadListener(InstreamAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadInstreamAd(Context context, InstreamAdRequestConfiguration configuration) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onInstreamAdFailedToLoad("No ads available");
            }
        });
    }
}
