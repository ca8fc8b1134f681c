/*
 * Creates TabFragmentKt for Toothpick by building a new fragment on each call and filling its
 * fields through the member injector. All flags are false and the target scope is the requesting
 * scope, so no instance is cached and injection reads from whichever scope asked.
 */
package com.renleria.tntclub.base.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TabFragmentKt__Factory implements Factory<TabFragmentKt> {

  private MemberInjector<TabFragmentKt> memberInjector = new TabFragmentKt__MemberInjector();

  @Override public TabFragmentKt createInstance(Scope scope) {
    // Injection uses the resolved target scope, which here is the caller's own scope.
    Scope targetScope = getTargetScope(scope);
    TabFragmentKt tabFragmentKt = new TabFragmentKt();
    memberInjector.inject(tabFragmentKt, targetScope);
    return tabFragmentKt;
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
