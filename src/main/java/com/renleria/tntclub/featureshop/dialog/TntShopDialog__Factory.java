/*
 * Creates a TntShopDialog with its no-argument constructor, then fills its fields through
 * TntShopDialog__MemberInjector using the same scope. No scope, singleton or releasable flag is
 * set, so createInstance returns a new dialog on each call.
 */
package com.renleria.tntclub.featureshop.dialog;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TntShopDialog__Factory
    implements Factory<TntShopDialog> {
  /**
   * One injector instance is held per factory and reused for every dialog it creates.
   */
  private MemberInjector<TntShopDialog> memberInjector1 = new com.renleria.tntclub.featureshop.dialog.TntShopDialog__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public TntShopDialog createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TntShopDialog tntShopDialog = new TntShopDialog();
    // Injection runs after construction, so the injected fields are still unset while the
    // constructor runs.
    memberInjector1.inject(tntShopDialog, targetScope);
    return tntShopDialog;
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
