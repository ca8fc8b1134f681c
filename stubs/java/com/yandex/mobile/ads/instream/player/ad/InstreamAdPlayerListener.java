// Stand-in for the Yandex Mobile Ads SDK (not the library), written from the app's calls. It shows no ads:
// every load answers "no fill".
package com.yandex.mobile.ads.instream.player.ad;

/** Listens to an ad player (the app calls none of its events). */
public interface InstreamAdPlayerListener {
}
