/*
 * Creates the root-scoped singleton ApiExceptionWorker for Toothpick. Its four dependencies,
 * ConfigRepository, RegistrationRepository, the ApiException Retrofit interface and
 * ServiceManager, are fetched from the root scope in constructor order and cast to their types.
 * Because getTargetScope returns the root, each dependency must be resolvable from there. The
 * scope and singleton flags then make Toothpick keep that one instance for all later requests.
 */
package com.renleria.tntclub.core.error;

import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.renleria.tntclub.systemdata.ServiceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class ApiExceptionWorker__Factory implements Factory<ApiExceptionWorker> {
  @Override
  @SuppressWarnings("unchecked")
  public ApiExceptionWorker createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    Object parentImpl = targetScope.getInstance(ConfigRepository.class);
    Object parentImpl_ = targetScope.getInstance(RegistrationRepository.class);
    Object parentImpl_2 = targetScope.getInstance(ApiException.class);
    Object parentImpl_3 = targetScope.getInstance(ServiceManager.class);
    ApiExceptionWorker apiExceptionWorker = new ApiExceptionWorker((ConfigRepository) parentImpl, (RegistrationRepository) parentImpl_, (ApiException) parentImpl_2, (ServiceManager) parentImpl_3);
    return apiExceptionWorker;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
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
}
