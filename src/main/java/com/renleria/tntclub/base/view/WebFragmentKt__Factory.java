/*
 * Creates WebFragmentKt for Toothpick by building a new fragment on each call and filling its
 * fields through the member injector. Every annotation flag is false and the target is the
 * requesting scope, so nothing is cached and each request gets a fresh, separately injected
 * instance.
 */
package com.renleria.tntclub.base.view;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class WebFragmentKt__Factory implements Factory<WebFragmentKt> {

  private MemberInjector<WebFragmentKt> memberInjector = new WebFragmentKt__MemberInjector();

  @Override public WebFragmentKt createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    WebFragmentKt webFragmentKt = new WebFragmentKt();
    // Fields are injected only after construction, so the constructor cannot use them.
    memberInjector.inject(webFragmentKt, targetScope);
    return webFragmentKt;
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
