package ru.renritec.rutubeplayer.player.controller.ads.yndx.wrappers;

import com.yandex.mobile.ads.instream.InstreamAd;
import com.yandex.mobile.ads.instream.InstreamAdLoadListener;

/**
 * Adapts the Yandex instream ad load callbacks to RtInstreamAdLoaderResult, turning a failure or a
 * null ad into onError and a loaded ad into onSuccess.
 */
public final class RtInstreamAdLoaderListener implements InstreamAdLoadListener {

    private final RtInstreamAdLoaderResult result;

    public RtInstreamAdLoaderListener(RtInstreamAdLoaderResult result) {
        this.result = result;
    }

    @Override
    public final void onInstreamAdFailedToLoad(String errorString) {
        // A null error string is replaced with a fixed message so that onError always gets text.
        if (errorString == null) {
            this.result.onError("error occured");
            return;
        }
        this.result.onError(errorString);
    }

    @Override
    public final void onInstreamAdLoaded(InstreamAd instreamAd) {
        // A null ad is reported as an error, which keeps onSuccess from ever receiving null.
        if (instreamAd == null) {
            this.result.onError("null instream add");
            return;
        }
        this.result.onSuccess(instreamAd);
    }
}
