// Stand-in for the Yandex Mobile Ads SDK (not the library), written from the app's calls. It shows no ads:
// every load answers "no fill".
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;

/** Loads native ads: each load answers onAdFailedToLoad (no fill) on the main thread. */
public class NativeAdLoader {

    public interface OnImageAdLoadListener {
        void onImageAdLoaded(NativeImageAd nativeImageAd);

        void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd);

        void onContentAdLoaded(NativeContentAd nativeContentAd);

        void onAdFailedToLoad(AdRequestError error);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnImageAdLoadListener listener;

    public NativeAdLoader(Context context, NativeAdLoaderConfiguration configuration) {
    }

    public void setOnLoadListener(OnImageAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(new AdRequestError(AdRequestError.NO_FILL, "No ads available"));
            }
        });
    }

    /** Drops the answers of the loads still pending. */
    public void cancelLoading() {
        mainHandler.removeCallbacksAndMessages(null);
    }
}
