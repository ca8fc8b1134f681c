/*
 * Creates AnalyticsProvider objects for Toothpick. It resolves an Android Context, resource
 * utilities, the profile and analytics repositories and a JsonMapper from the caller's scope and
 * passes them to the constructor in that order. Because every annotation check returns false and
 * getTargetScope returns its argument, a new provider is built in the requesting scope on each
 * call.
 */
package com.renleria.tntclub.injection.providers;

import android.content.Context;

import com.renleria.repository.JsonMapper;
import com.renleria.tntclub.domain.analytics.AnalyticsRepository;
import com.renleria.tntclub.domain.profile.ProfileRepository;
import com.renleria.tntclub.systemdata.ResourceUtils;

import toothpick.Factory;
import toothpick.Scope;

public final class AnalyticsProvider__Factory implements Factory<AnalyticsProvider> {
  @Override public AnalyticsProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Context is abstract, so this lookup needs an instance bound in the scope or a parent. The
    // argument order has to match the AnalyticsProvider constructor.
    AnalyticsProvider analyticsProvider =
        new AnalyticsProvider(
            targetScope.getInstance(Context.class),
            targetScope.getInstance(ResourceUtils.class),
            targetScope.getInstance(ProfileRepository.class),
            targetScope.getInstance(AnalyticsRepository.class),
            targetScope.getInstance(JsonMapper.class));
    return analyticsProvider;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
