/*
 * A Toothpick factory that creates a PersonsFragment with its no-argument constructor and injects
 * its fields through PersonsFragment__MemberInjector before returning it. It sets no fragment
 * arguments; projectId and the optional values are supplied separately through
 * PersonsFragmentBuilder.
 */
package com.renleria.tntclub.screens.projects.presentation.persons;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PersonsFragment__Factory implements Factory<PersonsFragment> {
  /**
   * Shared by all fragments this factory creates.
   */
  private MemberInjector<PersonsFragment> memberInjector = new PersonsFragment__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public PersonsFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PersonsFragment target = new PersonsFragment();
    memberInjector.inject(target, targetScope);
    return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // Every annotation flag is false, so the fragment is marked neither scoped, singleton nor
    // releasable.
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
