// Stand-in for the Yandex Mobile Ads SDK (not the library), written from the app's calls. It shows no ads:
// every load answers "no fill".
package com.yandex.mobile.ads.instream;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.instream.player.ad.InstreamAdPlayer;
import com.yandex.mobile.ads.instream.player.ad.InstreamAdView;
import com.yandex.mobile.ads.instream.player.content.VideoPlayer;

/** Binds an instream ad to a view; with no ads to play, bind answers onError on the main thread. */
public class InstreamAdBinder {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private InstreamAdListener listener;

    public InstreamAdBinder(Context context, InstreamAd instreamAd, InstreamAdPlayer adPlayer, VideoPlayer videoPlayer) {
    }

    public void setInstreamAdListener(InstreamAdListener listener) {
        this.listener = listener;
    }

    public void bind(InstreamAdView view) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onError("No ads available");
            }
        });
    }

    public void unbind() {
        mainHandler.removeCallbacksAndMessages(null);
    }
}
