package ru.renritec.rutubeplayer.player.controller.ads.yndx.wrappers;

import com.yandex.mobile.ads.instream.model.MediaFile;
import com.yandex.mobile.ads.instream.player.ad.InstreamAdPlayerListener;

/**
 * Contract behind RtInstreamAdPlayerListener: it mirrors every method of the Yandex
 * InstreamAdPlayer one to one, so an implementation plays ads and reports through the listener it
 * is given.
 */
public interface RtInstreamAdPlayerResult {
    long getAdDuration();

    long getAdPosition();

    boolean isPlayingAd();

    void pauseAd();

    void playAd();

    void prepareAd(MediaFile mediaFile);

    void release();

    void resumeAd();

    void setInstreamAdPlayerListener(InstreamAdPlayerListener instreamAdPlayerListener);

    void setVolume(float f);

    void stopAd();
};
