/*
 * Toothpick factory that creates a fresh AdParametrsRepositoryImpl on each createInstance call,
 * passing it the ConfigRepository resolved from the given scope. getTargetScope returns the scope
 * it receives, so resolution happens there, and all the annotation queries answer false.
 */
package com.renleria.repository.adfox;

import com.renleria.tntclub.domain.config.ConfigRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class AdParametrsRepositoryImpl__Factory implements Factory<AdParametrsRepositoryImpl> {

  @SuppressWarnings("unchecked")
  @Override 
  public AdParametrsRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The constructor argument comes from the scope lookup, so that binding must exist before this
    // factory runs.
    ConfigRepository param1 = targetScope.getInstance(ConfigRepository.class);
    return new AdParametrsRepositoryImpl(param1);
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
