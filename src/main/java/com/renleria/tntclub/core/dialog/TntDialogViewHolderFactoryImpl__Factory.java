/*
 * Gives Toothpick a way to construct TntDialogViewHolderFactoryImpl without dependencies. Every
 * annotation flag is false and the target scope is left as passed, so the injector neither caches
 * nor scopes the result and each lookup returns a new object.
 */
package com.renleria.tntclub.core.dialog;

import toothpick.Factory;
import toothpick.Scope;

public final class TntDialogViewHolderFactoryImpl__Factory implements Factory<TntDialogViewHolderFactoryImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public TntDialogViewHolderFactoryImpl createInstance(Scope scope) {
    TntDialogViewHolderFactoryImpl tntDialogViewHolderFactoryImpl = new TntDialogViewHolderFactoryImpl();
    return tntDialogViewHolderFactoryImpl;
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
  public Scope getTargetScope(Scope scope) {
    return scope;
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
