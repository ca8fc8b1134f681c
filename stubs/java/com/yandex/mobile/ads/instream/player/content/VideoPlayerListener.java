// Stand-in for the Yandex Mobile Ads SDK (not the library), written from the app's calls. It shows no ads:
// every load answers "no fill".
package com.yandex.mobile.ads.instream.player.content;

public interface VideoPlayerListener {
    void onVideoPrepared();
}
