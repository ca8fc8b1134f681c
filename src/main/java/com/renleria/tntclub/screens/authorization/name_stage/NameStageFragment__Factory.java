/*
 * Builds a name-stage fragment for the Toothpick injector by calling the no-argument constructor
 * and then filling its injected fields from the given scope.
 */
package com.renleria.tntclub.screens.authorization.name_stage;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({ "unchecked", "rawtypes" })

public final class NameStageFragment__Factory implements Factory<NameStageFragment> {
  // One injector per factory is reused for every instance; it sets both the BaseFragment members
  // and the presenter.
  private MemberInjector<NameStageFragment> memberInjector =
      new NameStageFragment__MemberInjector();

  @Override public NameStageFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    NameStageFragment nameStageFragment = new NameStageFragment();
    memberInjector.inject(nameStageFragment, targetScope);
    return nameStageFragment;
  }

  // All the flags below return false, so the fragment is tied to no scope and each createInstance
  // call yields a new instance.
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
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
