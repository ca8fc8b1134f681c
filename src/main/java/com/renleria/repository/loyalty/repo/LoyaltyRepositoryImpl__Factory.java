/*
 * Creates the LoyaltyRepositoryImpl for the Toothpick injector from six collaborators: the loyalty
 * API and persistence workers, the profile and registration repositories, the security utilities
 * and a schedulers provider. Its flags mark it as a scoped singleton, so one instance is kept and
 * shared rather than rebuilt on each request.
 */
package com.renleria.repository.loyalty.repo;

import toothpick.Factory;
import toothpick.Scope;

public final class LoyaltyRepositoryImpl__Factory implements Factory<LoyaltyRepositoryImpl> {
  @Override
  public LoyaltyRepositoryImpl createInstance(Scope scope) {
    // Dependencies are looked up in the root scope, not in the caller's scope. Bindings that exist
    // only in a child scope are therefore not visible here, and all six types must be resolvable
    // from the root.
    Scope targetScope = getTargetScope(scope);
    com.renleria.repository.loyalty.api.LoyaltyApiWorker parameterapiWorker = targetScope.getInstance(com.renleria.repository.loyalty.api.LoyaltyApiWorker.class);
    com.renleria.tntclub.domain.profile.ProfileRepository parameterprofileRepository = targetScope.getInstance(com.renleria.tntclub.domain.profile.ProfileRepository.class);
    com.renleria.tntclub.domain.repository.RegistrationRepository parameterregistrationRepository = targetScope.getInstance(com.renleria.tntclub.domain.repository.RegistrationRepository.class);
    com.renleria.repository.loyalty.persist.LoyaltyPersistWorker parameterLoyaltyPersistWorker = targetScope.getInstance(com.renleria.repository.loyalty.persist.LoyaltyPersistWorker.class);
    com.renleria.tntclub.common.SecurityUtils parametersecurityUtils = targetScope.getInstance(com.renleria.tntclub.common.SecurityUtils.class);
    com.renleria.tntclub.common.schedulers.SchedulersProvider parametersschedulers = targetScope.getInstance(com.renleria.tntclub.common.schedulers.SchedulersProvider.class);
    // Arguments follow the constructor's parameter order. The LoyaltyApiWorker factory is
    // unscoped, so this singleton receives its own worker, created when the repository itself is
    // built.
    LoyaltyRepositoryImpl loyaltyRepositoryImpl = new LoyaltyRepositoryImpl(parameterapiWorker, parameterprofileRepository, parameterregistrationRepository, parameterLoyaltyPersistWorker, parametersecurityUtils, parametersschedulers);
    return loyaltyRepositoryImpl;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
      /* return the scope where to install this factory */
    return scope.getRootScope();
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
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
  public boolean hasScopeAnnotation() {
    return true;
  }
}
