/*
 * Creates a PostersFragment for Toothpick. It calls the no-argument constructor and then lets
 * PostersFragment__MemberInjector set the presenter, the image loader and the status-bar height
 * from the caller's scope. Every flag method answers false, so the fragment is neither scoped nor
 * kept as a singleton.
 */
package com.renleria.tntclub.featureshop.screens.posters.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PostersFragment__Factory implements Factory<PostersFragment> {
  /**
   * This injector is shared by all fragments built through this factory.
   */
  private MemberInjector<PostersFragment> memberInjector = new PostersFragment__MemberInjector();

  @Override
  public PostersFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PostersFragment postersFragment = new PostersFragment();
    // Injection finishes before the return, so callers always receive a fragment whose fields are
    // already set.
    memberInjector.inject(postersFragment, targetScope);
    return postersFragment;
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
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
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
