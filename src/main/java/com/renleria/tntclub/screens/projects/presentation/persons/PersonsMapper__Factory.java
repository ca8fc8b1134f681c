/*
 * A Toothpick factory for PersonsMapper, which takes no dependencies: createInstance ignores the
 * scope and calls the no-argument constructor.
 */
package com.renleria.tntclub.screens.projects.presentation.persons;

import toothpick.Factory;
import toothpick.Scope;

public final class PersonsMapper__Factory implements Factory<PersonsMapper> {
  @Override
  @SuppressWarnings("unchecked")
  public PersonsMapper createInstance(Scope scope) {
    // No scope lookup is needed, so each call simply returns a new mapper.
    return new PersonsMapper();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // All flags are false, so there is no scope, singleton or releasable marking.
    return false;
  }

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
}
