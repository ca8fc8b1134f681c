/*
 * Builds TntDialogNavigatorImpl instances for Toothpick with the no-argument constructor, a new
 * one per createInstance call. No member injector is involved, and every annotation query returns
 * false, so no scoping, singleton or releasable handling is declared.
 */
package com.renleria.tntclub.featuredialog.dialogswithinterfaces;

import toothpick.Factory;
import toothpick.Scope;

public final class TntDialogNavigatorImpl__Factory implements Factory<com.renleria.tntclub.featuredialog.dialogswithinterfaces.TntDialogNavigatorImpl> {

  @Override
  public com.renleria.tntclub.featuredialog.dialogswithinterfaces.TntDialogNavigatorImpl createInstance(Scope scope) {
    // The scope argument goes unused here: the navigator receives no injected fields, so nothing
    // is looked up from it.
    com.renleria.tntclub.featuredialog.dialogswithinterfaces.TntDialogNavigatorImpl tntDialogNavigatorImpl = new com.renleria.tntclub.featuredialog.dialogswithinterfaces.TntDialogNavigatorImpl();
    return tntDialogNavigatorImpl;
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
