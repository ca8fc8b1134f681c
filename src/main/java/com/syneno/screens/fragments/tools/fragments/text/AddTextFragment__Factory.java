/*
 * Toothpick factory that builds an AddTextFragment with its no-argument constructor, then has
 * AddTextFragment__MemberInjector fill its injected fields from the requesting scope. Every
 * annotation flag is false and the caller's scope is used as is, so each call makes a new
 * fragment.
 */
package com.syneno.screens.fragments.tools.fragments.text;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class AddTextFragment__Factory implements Factory<AddTextFragment> {
  private MemberInjector<AddTextFragment> memberInjector = new AddTextFragment__MemberInjector();

  @Override public AddTextFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AddTextFragment addTextFragment = new AddTextFragment();
    // Fields are injected only after construction, so they are unset during the constructor.
    memberInjector.inject(addTextFragment, targetScope);
    return addTextFragment;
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

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
