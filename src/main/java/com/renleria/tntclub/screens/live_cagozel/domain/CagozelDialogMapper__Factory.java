/*
 * Toothpick factory that builds a CagozelDialogMapper by resolving a ResourceUtils, a
 * ConfigRepository, a Context and an Analytics from the given scope and passing them to its
 * constructor.
 */
package com.renleria.tntclub.screens.live_cagozel.domain;

import android.content.Context;

import com.renleria.tntclub.domain.analytics.Analytics;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.systemdata.ResourceUtils;

import toothpick.Factory;
import toothpick.Scope;

public final class CagozelDialogMapper__Factory implements Factory<CagozelDialogMapper> {
  @Override
  public CagozelDialogMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Each dependency is fetched from the same scope in the order the constructor takes them, so
    // the parameter list and these lookups must change together.
    ResourceUtils resourceUtils = targetScope.getInstance(ResourceUtils.class);
    ConfigRepository configRepository = targetScope.getInstance(ConfigRepository.class);
    Context context = targetScope.getInstance(Context.class);
    Analytics analytics = targetScope.getInstance(Analytics.class);
    return new CagozelDialogMapper(resourceUtils, configRepository, context, analytics);
  }

  /**
   * No scope flags are set, so every request gets a new mapper.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
