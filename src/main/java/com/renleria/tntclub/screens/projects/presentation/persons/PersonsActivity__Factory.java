/*
 * A Toothpick factory that creates a PersonsActivity through its no-argument constructor and then
 * runs PersonsActivity__MemberInjector on it. The activity it returns therefore already has its
 * base fields and its toolbar field set.
 */
package com.renleria.tntclub.screens.projects.presentation.persons;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PersonsActivity__Factory implements Factory<PersonsActivity> {
  /**
   * Created once with the factory and reused for each activity it builds.
   */
  private MemberInjector<PersonsActivity> memberInjector = new PersonsActivity__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public PersonsActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PersonsActivity target = new PersonsActivity();
    memberInjector.inject(target, targetScope);
    return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The injector receives the caller's scope unchanged.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // All annotation flags are false.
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
