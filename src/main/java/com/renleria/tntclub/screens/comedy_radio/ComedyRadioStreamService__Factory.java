/*
 * Builds ComedyRadioStreamService instances for the Toothpick injector: createInstance constructs
 * the service and fills its injected fields through ComedyRadioStreamService__MemberInjector. The
 * service isn't tied to a scope and is neither a singleton nor releasable, so each call yields a
 * new, unshared instance.
 */
package com.renleria.tntclub.screens.comedy_radio;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ComedyRadioStreamService__Factory implements Factory<ComedyRadioStreamService> {

  private MemberInjector<ComedyRadioStreamService> memberInjector = new ComedyRadioStreamService__MemberInjector();

  @Override
  public ComedyRadioStreamService createInstance(Scope scope) {
    // Returns the scope unchanged, so injection uses the caller's scope.
    scope = getTargetScope(scope);
    ComedyRadioStreamService comedyRadioStreamService = new ComedyRadioStreamService();
    memberInjector.inject(comedyRadioStreamService, scope);
    return comedyRadioStreamService;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
