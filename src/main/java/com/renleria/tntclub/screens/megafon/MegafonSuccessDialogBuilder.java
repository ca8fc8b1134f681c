/*
 * Builds a MegafonSuccessDialog with its model stored in the arguments under "model". Because the
 * dialog is a MegafonDialog, it reads that key back through MegafonDialogBuilder.
 */
package com.renleria.tntclub.screens.megafon;

import android.os.Bundle;

import com.renleria.tntclub.screens.megafon.api.models.MegafonDialogModel;

/**
 * FragmentArgs builder of MegafonSuccessDialog, written in the form of the generated ones.
 */
public final class MegafonSuccessDialogBuilder {
  private final Bundle mArguments = new Bundle();

  public static MegafonSuccessDialog newMegafonSuccessDialog(MegafonDialogModel model) {
    MegafonSuccessDialog fragment = new MegafonSuccessDialog();
    // The Bundle comes straight from the builder's private field, which the static method can
    // reach because it is in the same class.
    fragment.setArguments(new MegafonSuccessDialogBuilder().model(model).mArguments);
    return fragment;
  }

  public MegafonSuccessDialogBuilder model(MegafonDialogModel model) {
    mArguments.putParcelable("model", model);
    return this;
  }

  public static final void injectArguments(MegafonSuccessDialog fragment) {
    // Delegating is enough: MegafonDialog.onCreate calls MegafonDialogBuilder.injectArguments, and
    // it does so for this subclass too.
    MegafonDialogBuilder.injectArguments(fragment);
  }
}
