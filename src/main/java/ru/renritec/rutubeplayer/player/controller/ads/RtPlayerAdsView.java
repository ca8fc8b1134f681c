package ru.renritec.rutubeplayer.player.controller.ads;

/** The ad controls of the player view. */
public interface RtPlayerAdsView {

    void setAdTimeLeft(Integer timeSeconds);

    void setAdTimeLeftVisible(boolean visible);

    void setAdProgress(float videoProgress, float cacheProgress);

    void setAdSkipSeconds(int seconds);

    void setAdSkipButtonVisible(boolean visible);

    void setAdLinkVisible(boolean visible);

    void setAdLinkText(String text);

    void setAdPlaybackVisible(boolean visible);
}
