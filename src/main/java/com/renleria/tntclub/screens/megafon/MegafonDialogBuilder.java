/*
 * Puts a MegafonDialogModel into a Bundle under "model" and makes that Bundle the new dialog's
 * arguments. The dialog's onCreate calls injectArguments to read it back, so both sides must use
 * the same key.
 */
package com.renleria.tntclub.screens.megafon;

import android.os.Bundle;

import com.renleria.tntclub.screens.megafon.api.models.MegafonDialogModel;

/**
 * FragmentArgs builder of MegafonDialog, written in the form of the generated ones.
 */
public final class MegafonDialogBuilder {
  private final Bundle mArguments = new Bundle();

  public static MegafonDialog newMegafonDialog(MegafonDialogModel model) {
    return new MegafonDialogBuilder().model(model).build();
  }

  public MegafonDialogBuilder model(MegafonDialogModel model) {
    // A null model still creates the key, so injectArguments finds it and sets model to null.
    mArguments.putParcelable("model", model);
    return this;
  }

  public static final void injectArguments(MegafonDialog fragment) {
    Bundle args = fragment.getArguments();
    if (args != null && args.containsKey("model")) {
      fragment.setModel(args.<MegafonDialogModel>getParcelable("model"));
    }
  }

  public MegafonDialog build() {
    MegafonDialog fragment = new MegafonDialog();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
