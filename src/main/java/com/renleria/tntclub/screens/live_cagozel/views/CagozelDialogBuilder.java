/*
 * Builds CagozelDialog instances with their content in a Bundle, and copies the content back into
 * the fragment when the fragment is created.
 */
package com.renleria.tntclub.screens.live_cagozel.views;

import android.os.Bundle;

/**
 * FragmentArgs builder of CagozelDialog, written in the form of the generated ones: the content is
 * kept in the arguments as a Parcelable.
 */
public final class CagozelDialogBuilder {
  private final Bundle mArguments = new Bundle();

  public CagozelDialogBuilder(CagozelDialogContent content) {
    // The key must match the one injectArguments checks and reads.
    mArguments.putParcelable("content", content);
  }

  public static CagozelDialog newCagozelDialog(CagozelDialogContent content) {
    return new CagozelDialogBuilder(content).build();
  }

  public static final void injectArguments(CagozelDialog fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // A Bundle without the key fails here, instead of leaving content unset for onViewCreated to
    // hit later.
    if (!args.containsKey("content")) {
      throw new IllegalStateException("required argument content is not set");
    }
    fragment.content = args.getParcelable("content");
  }

  public Bundle buildBundle() {
    // Returns a copy, while build hands the fragment this builder's own Bundle.
    return new Bundle(mArguments);
  }

  public CagozelDialog build() {
    CagozelDialog fragment = new CagozelDialog();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
