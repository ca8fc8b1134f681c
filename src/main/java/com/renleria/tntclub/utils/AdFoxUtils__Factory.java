/*
 * Builds AdFoxUtils objects for the Toothpick injection library. createInstance looks up a
 * ConfigRepository and an InterstitialAd from the scope it is given and passes both to the
 * constructor. Every annotation flag returns false, so this factory declares no scope, singleton
 * or releasable behaviour for AdFoxUtils.
 */
package com.renleria.tntclub.utils;

import com.renleria.tntclub.domain.config.ConfigRepository;
import com.yandex.mobile.ads.InterstitialAd;

import toothpick.Factory;
import toothpick.Scope;

public final class AdFoxUtils__Factory implements Factory<AdFoxUtils> {
  @Override
  public AdFoxUtils createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so both dependencies are resolved from the
    // requesting scope and, through Toothpick's usual lookup, its parents.
    Scope targetScope = getTargetScope(scope);
    com.renleria.tntclub.domain.config.ConfigRepository configRepository = targetScope.getInstance(com.renleria.tntclub.domain.config.ConfigRepository.class);
    com.yandex.mobile.ads.InterstitialAd interstitialAd = targetScope.getInstance(com.yandex.mobile.ads.InterstitialAd.class);
    return new AdFoxUtils(configRepository, interstitialAd);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
