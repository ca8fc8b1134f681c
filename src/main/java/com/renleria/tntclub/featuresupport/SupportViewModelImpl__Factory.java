/*
 * Assembles SupportViewModelImpl for Toothpick from four dependencies found in the caller's scope:
 * the config repository, the support mapper, the profile interactor and the user-auth interactor.
 * Each call returns a new view model. All annotation checks return false, and getTargetScope hands
 * back the scope it receives.
 */
package com.renleria.tntclub.featuresupport;

import com.renleria.tntclub.domain.auth.IsUserAuthInteractor;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.profile.interactor.ProfileInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class SupportViewModelImpl__Factory implements Factory<SupportViewModelImpl> {
  @Override public SupportViewModelImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments are passed by position, so their order must match the SupportViewModelImpl
    // constructor. Changing one without the other misplaces dependencies.
    SupportViewModelImpl supportViewModelImpl =
        new SupportViewModelImpl(
            targetScope.getInstance(ConfigRepository.class),
            targetScope.getInstance(SupportMapper.class),
            targetScope.getInstance(ProfileInteractor.class),
            targetScope.getInstance(IsUserAuthInteractor.class));
    return supportViewModelImpl;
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
