/*
 * Creates SubmitButtonResponseFragment instances for a Toothpick scope. createInstance resolves
 * the target scope, which getTargetScope returns unchanged, builds the fragment with its
 * no-argument constructor, and hands it to SubmitButtonResponseFragment__MemberInjector to fill
 * its fields. Each has...Annotation method returns false, so no singleton, releasable or scope
 * binding is reported.
 */
package com.renleria.tntclub.screens.live_tntpremier.view;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SubmitButtonResponseFragment__Factory implements Factory<SubmitButtonResponseFragment> {
  private MemberInjector<SubmitButtonResponseFragment> memberInjector = new SubmitButtonResponseFragment__MemberInjector();

  @Override public SubmitButtonResponseFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SubmitButtonResponseFragment submitButtonResponseFragment = new SubmitButtonResponseFragment();
    // Fields are set only after the constructor returns, so the constructor cannot use them.
    memberInjector.inject(submitButtonResponseFragment, targetScope);
    return submitButtonResponseFragment;

  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
