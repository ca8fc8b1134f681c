// Stand-in for the Yandex Mobile Ads SDK (not the library), written from the app's calls. It shows no ads:
// every load answers "no fill".
package com.yandex.mobile.ads.instream.player.ad;

import com.yandex.mobile.ads.instream.model.MediaFile;

/** The app's player for ad media. */
public interface InstreamAdPlayer {
    long getAdDuration();

    long getAdPosition();

    boolean isPlayingAd();

    void pauseAd();

    void playAd();

    void prepareAd(MediaFile mediaFile);

    void release();

    void resumeAd();

    void setInstreamAdPlayerListener(InstreamAdPlayerListener listener);

    void setVolume(float volume);

    void stopAd();
}
