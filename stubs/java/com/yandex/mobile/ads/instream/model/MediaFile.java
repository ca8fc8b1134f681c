// Stand-in for the Yandex Mobile Ads SDK (not the library), written from the app's calls. It shows no ads:
// every load answers "no fill".
package com.yandex.mobile.ads.instream.model;

/** A media file of an ad, handed to the ad player (never by this stand-in). */
public interface MediaFile {
    /** Where the ad player loads the media from. */
    String getUrl();
}
