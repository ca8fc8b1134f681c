package com.renleria.tntclub.utils;

import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.config.models.Config;
import com.yandex.mobile.ads.InterstitialAd;

import javax.inject.Inject;

/**
 * The full-screen AdFox ad that some screens show on opening. It is shown only when the config
 * has an adfox block; the ad SDK of this build (a stand-in) never has an ad loaded, so no ad shows.
 */
public class AdFoxUtils {

    private final ConfigRepository configRepository;
    private final InterstitialAd interstitialAd;

    @Inject
    public AdFoxUtils(ConfigRepository configRepository, InterstitialAd interstitialAd) {
        this.configRepository = configRepository;
        this.interstitialAd = interstitialAd;
    }

    public void showAdfoxFullscreen() {
        Config config = configRepository.getConfig();
        if (config == null || config.getAdfox() == null) return;
        timber.log.Timber.d("adfox fullscreen: no ad loaded for %s", interstitialAd);
    }
}
