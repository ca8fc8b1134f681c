package ru.renritec.rutubeplayer.player.controller.ads.yndx.wrappers;

import com.yandex.mobile.ads.instream.model.MediaFile;
import com.yandex.mobile.ads.instream.player.ad.InstreamAdPlayer;
import com.yandex.mobile.ads.instream.player.ad.InstreamAdPlayerListener;

/**
 * Despite its name, this class implements the Yandex InstreamAdPlayer interface itself and hands
 * every call to an RtInstreamAdPlayerResult, which does the actual ad playback. It keeps no state
 * beyond that delegate and changes no argument or return value. The SDK drives the player through
 * these methods, so any behaviour change belongs in the result implementation, not here.
 */
public final class RtInstreamAdPlayerListener implements InstreamAdPlayer {
    private final RtInstreamAdPlayerResult result;

    public RtInstreamAdPlayerListener(RtInstreamAdPlayerResult result) {
        this.result = result;
    }

    @Override
    public long getAdDuration() {
        return this.result.getAdDuration();
    }

    @Override
    public long getAdPosition() {
        return this.result.getAdPosition();
    }

    @Override
    public final boolean isPlayingAd() {
        return this.result.isPlayingAd();
    }

    @Override
    public final void pauseAd() {
        this.result.pauseAd();
    }

    @Override
    public final void playAd() {
        this.result.playAd();
    }

    @Override
    public final void prepareAd(MediaFile mediaFile) {
        this.result.prepareAd(mediaFile);
    }

    @Override
    public final void release() {
        this.result.release();
    }

    @Override
    public final void resumeAd() {
        this.result.resumeAd();
    }

    @Override
    public final void setInstreamAdPlayerListener(InstreamAdPlayerListener instreamAdPlayerListener) {
        this.result.setInstreamAdPlayerListener(instreamAdPlayerListener);
    }

    @Override
    public final void setVolume(float f) {
        this.result.setVolume(f);
    }

    @Override
    public final void stopAd() {
        this.result.stopAd();
    }
}
