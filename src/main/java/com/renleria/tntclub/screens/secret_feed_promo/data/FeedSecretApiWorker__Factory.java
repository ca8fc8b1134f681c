/*
 * Toothpick factory that builds a FeedSecretApiWorker from the FeedSecretApi and
 * RegistrationRepository found in the requesting scope. Every annotation check returns false, so
 * the worker is unscoped and Toothpick makes a new one on each request.
 */
package com.renleria.tntclub.screens.secret_feed_promo.data;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedSecretApiWorker__Factory implements Factory<FeedSecretApiWorker> {
  @Override 
  public FeedSecretApiWorker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.renleria.tntclub.screens.secret_feed_promo.data.FeedSecretApi feedApi = targetScope.getInstance(com.renleria.tntclub.screens.secret_feed_promo.data.FeedSecretApi.class);
    com.renleria.tntclub.domain.repository.RegistrationRepository registrationRepository = targetScope.getInstance(com.renleria.tntclub.domain.repository.RegistrationRepository.class);
    return new FeedSecretApiWorker(feedApi, registrationRepository);
  }

  @Override 
  public Scope getTargetScope(Scope scope) {
    // Dependencies are looked up in the scope that made the request, which is returned unchanged.
    return scope;
  }

  @Override 
  public boolean hasReleasableAnnotation() {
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

  @Override 
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override 
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
