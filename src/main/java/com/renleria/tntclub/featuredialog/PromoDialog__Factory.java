/*
 * Builds PromoDialog instances for Toothpick: createInstance constructs a new dialog on each call
 * and passes it to PromoDialog__MemberInjector, which fills its fields from the scope. All
 * annotation queries return false, so Toothpick is told of no scope, singleton or releasable
 * handling for this type.
 */
package com.renleria.tntclub.featuredialog;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PromoDialog__Factory implements Factory<com.renleria.tntclub.featuredialog.PromoDialog> {
  private MemberInjector<com.renleria.tntclub.featuredialog.PromoDialog> memberInjector = new com.renleria.tntclub.featuredialog.PromoDialog__MemberInjector();

  @Override
  public com.renleria.tntclub.featuredialog.PromoDialog createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.renleria.tntclub.featuredialog.PromoDialog promoDialog = new com.renleria.tntclub.featuredialog.PromoDialog();
    // Injection follows construction, so the injected fields are still unset while the PromoDialog
    // constructor runs.
    memberInjector.inject(promoDialog, targetScope);
    return promoDialog;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
}
