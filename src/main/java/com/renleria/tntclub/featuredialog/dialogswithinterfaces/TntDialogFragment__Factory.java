/*
 * Builds TntDialogFragment instances for Toothpick: createInstance constructs a new fragment on
 * each call, then lets TntDialogFragment__MemberInjector set its viewHolderFactory from the scope.
 * Every annotation query returns false, so no scoping, singleton or releasable handling is
 * declared for this type.
 */
package com.renleria.tntclub.featuredialog.dialogswithinterfaces;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TntDialogFragment__Factory implements Factory<com.renleria.tntclub.featuredialog.dialogswithinterfaces.TntDialogFragment> {
  private MemberInjector<com.renleria.tntclub.featuredialog.dialogswithinterfaces.TntDialogFragment> memberInjector = new com.renleria.tntclub.featuredialog.dialogswithinterfaces.TntDialogFragment__MemberInjector();

  @Override
  public com.renleria.tntclub.featuredialog.dialogswithinterfaces.TntDialogFragment createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so the fragment is injected from the very
    // scope the caller passed in.
    Scope targetScope = getTargetScope(scope);
    com.renleria.tntclub.featuredialog.dialogswithinterfaces.TntDialogFragment tntDialogFragment = new com.renleria.tntclub.featuredialog.dialogswithinterfaces.TntDialogFragment();
    // The fragment is complete only once this call returns; its constructor runs before
    // viewHolderFactory is set.
    memberInjector.inject(tntDialogFragment, targetScope);
    return tntDialogFragment;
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
