// Stand-in for the Yandex Mobile Ads SDK (not the library), written from the app's calls. It shows no ads:
// every load answers "no fill".
package com.yandex.mobile.ads.nativeads;

/** A loaded native image ad (never loaded by this stand-in). */
public interface NativeImageAd {
    void bindImageAd(NativeImageAdView view);
}
