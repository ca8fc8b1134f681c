/*
 * Adapts the Yandex instream ad callbacks to RtInstreamAdResult by forwarding each one as it
 * comes. When the SDK reports a null error string, a fixed message is sent instead, so
 * result.onError is never handed null from here.
 */
package ru.renritec.rutubeplayer.player.controller.ads.yndx.wrappers;

import com.yandex.mobile.ads.instream.InstreamAdListener;

public final class RtInstreamAdListener implements InstreamAdListener {

    private final RtInstreamAdResult result;

    public RtInstreamAdListener(RtInstreamAdResult result) {
        this.result = result;
    }

    @Override
    public final void onError(String errorString) {
        if (errorString == null){
            this.result.onError("error occurred");
            return;
        }
        this.result.onError(errorString);
    }

    @Override
    public final void onInstreamAdCompleted() {
        this.result.onInstreamAdCompleted();
    }

    @Override
    public final void onInstreamAdPrepared() {
        this.result.onInstreamAdPrepared();
    }
}
