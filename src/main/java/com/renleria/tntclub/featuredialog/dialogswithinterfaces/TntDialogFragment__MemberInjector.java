/*
 * Sets TntDialogFragment's viewHolderFactory field to the TntDialogViewHolderFactory the given
 * scope supplies; TntDialogFragment__Factory calls it right after constructing each fragment.
 */
package com.renleria.tntclub.featuredialog.dialogswithinterfaces;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TntDialogFragment__MemberInjector implements MemberInjector<com.renleria.tntclub.featuredialog.dialogswithinterfaces.TntDialogFragment> {

  @Override
  public void inject(com.renleria.tntclub.featuredialog.dialogswithinterfaces.TntDialogFragment target, Scope scope) {
    target.viewHolderFactory = scope.getInstance(com.renleria.tntclub.featuredialog.dialogswithinterfaces.TntDialogViewHolderFactory.class);
  }

}
