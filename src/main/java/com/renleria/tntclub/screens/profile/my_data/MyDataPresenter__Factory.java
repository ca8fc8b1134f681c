/*
 * Builds MyDataPresenter for Toothpick by resolving its three constructor dependencies from the
 * given scope and calling the constructor. Every flag method returns false, so the presenter has
 * no singleton or scope annotation.
 */
package com.renleria.tntclub.screens.profile.my_data;

import com.renleria.tntclub.common.schedulers.SchedulersProvider;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.profile.ProfileRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class MyDataPresenter__Factory implements Factory<MyDataPresenter> {
  @Override public MyDataPresenter createInstance(Scope scope) {
    // The scope passed in is used as it is, so the dependencies come from the caller's scope.
    scope = getTargetScope(scope);
    // Dependencies are fetched in constructor order: the profile repository, the config
    // repository, then the schedulers provider. Each must be bound in the scope, or the lookup
    // cannot provide it.
    com.renleria.tntclub.domain.profile.ProfileRepository profileRepository = (com.renleria.tntclub.domain.profile.ProfileRepository) scope.getInstance(com.renleria.tntclub.domain.profile.ProfileRepository.class);
    com.renleria.tntclub.domain.config.ConfigRepository configRepository = (com.renleria.tntclub.domain.config.ConfigRepository) scope.getInstance(com.renleria.tntclub.domain.config.ConfigRepository.class);
    com.renleria.tntclub.common.schedulers.SchedulersProvider schedulersProvider = (com.renleria.tntclub.common.schedulers.SchedulersProvider) scope.getInstance(com.renleria.tntclub.common.schedulers.SchedulersProvider.class);
    // A new presenter is created on every call and returned without member injection.
    MyDataPresenter myDataPresenter = new MyDataPresenter(profileRepository, configRepository, schedulersProvider);
    return myDataPresenter;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Nothing is flagged as singleton, releasable or scoped, so every request gets a new presenter.
   */
  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

}
