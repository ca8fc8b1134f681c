/*
 * Toothpick factory that builds a WebFragment with its no-argument constructor and fills its
 * injected fields from the scope it is given. Every annotation flag reports false, so the factory
 * binds to no particular scope, and each createInstance call returns a new fragment.
 */
package com.renleria.tntclub.screens.web;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class WebFragment__Factory implements Factory<WebFragment> {
  private MemberInjector<WebFragment> memberInjector = new com.renleria.tntclub.screens.web.WebFragment__MemberInjector();

  @Override public WebFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    WebFragment webFragment = new WebFragment();
    memberInjector.inject(webFragment, targetScope);
    return webFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
