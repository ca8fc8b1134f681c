/*
 * Lets Toothpick build the presenter. createInstance reads five dependencies from the scope and
 * passes them to the constructor in its order. Every flag method answers false, so no scope,
 * singleton or releasable rule applies.
 */
package com.renleria.tntclub.screens.passmedialogin.views.presenters;

import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.systemdata.ResourceUtils;
import com.renleria.tntclub.systemdata.ServiceManager;
import com.renleria.tntclub.systemdata.SystemUtils;
import com.renleria.tntclub.systemdata.VersionUtilsKt;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds the presenter through constructor injection, each time anew, with its dependencies from
 * the caller's scope.
 */
public final class PassMediaAuthViewPresenter__Factory implements Factory<PassMediaAuthViewPresenter> {
  public PassMediaAuthViewPresenter createInstance(Scope scope) {
    // getTargetScope returns the given scope unchanged, so each lookup starts in the caller's
    // scope.
    Scope targetScope = getTargetScope(scope);
    // Dependencies are fetched in constructor order; a failing lookup stops creation before the
    // constructor runs.
    ConfigRepository configRepository = targetScope.getInstance(ConfigRepository.class);
    ResourceUtils resourceUtils = targetScope.getInstance(ResourceUtils.class);
    VersionUtilsKt versionUtilsKt = targetScope.getInstance(VersionUtilsKt.class);
    SystemUtils systemUtils = targetScope.getInstance(SystemUtils.class);
    ServiceManager serviceManager = targetScope.getInstance(ServiceManager.class);
    return new PassMediaAuthViewPresenter(configRepository, resourceUtils, versionUtilsKt, systemUtils, serviceManager);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // False means the presenter is not tied to any named scope.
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
