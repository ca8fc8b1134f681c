/*
 * Returns a new, separate interstitial ad object bound to the given context on every get() call.
 */
package com.renleria.tntclub.injection.providers

import android.content.Context

import com.yandex.mobile.ads.InterstitialAd

import javax.inject.Provider

class InterstitialAdProvider(private val context: Context) : Provider<InterstitialAd> {

    override fun get(): InterstitialAd {
        return InterstitialAd(context)
    }

}
