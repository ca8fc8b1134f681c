/*
 * Receives the outcome of an instream ad load: the ad, or an error message.
 */
package ru.renritec.rutubeplayer.player.controller.ads.yndx.wrappers;

import com.yandex.mobile.ads.instream.InstreamAd;

public interface RtInstreamAdLoaderResult {
    void onSuccess(InstreamAd add);
    void onError(String error);
}
