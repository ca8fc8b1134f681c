/*
 * Toothpick factory that builds a CitroenApiWorker from four scope lookups on every createInstance
 * call. The API client, registration repository, config repository and shared-prefs worker are
 * fetched in that order and passed positionally to the constructor. getTargetScope returns the
 * given scope unchanged, and all annotation flags are false.
 */
package com.renleria.repository.citroen;

import com.renleria.repository.citroen.api.CitroenApi;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.repository.RegistrationRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class CitroenApiWorker__Factory implements Factory<CitroenApiWorker> {

  @SuppressWarnings("unchecked")
  @Override 
  public CitroenApiWorker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookups run in this order; if any one throws, the later ones are skipped and no worker is
    // created.
    CitroenApi param1 = targetScope.getInstance(CitroenApi.class);
    RegistrationRepository param2 = targetScope.getInstance(RegistrationRepository.class);
    ConfigRepository param3 = targetScope.getInstance(ConfigRepository.class);
    CitroenSharedPrefsWorker param4 = targetScope.getInstance(CitroenSharedPrefsWorker.class);
    // Argument order must match the constructor's parameter order; mixing up two parameters of the
    // same type would compile but wire them wrongly.
    return new CitroenApiWorker(param1, param2, param3, param4);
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
}
