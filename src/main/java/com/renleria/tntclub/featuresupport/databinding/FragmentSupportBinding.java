/*
 * Wraps an inflated support layout whose root is a FrameLayout and exposes that root through
 * getRoot.
 */
package com.renleria.tntclub.featuresupport.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentSupportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSupportBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View view) {
    // A null view fails at once with a NullPointerException naming rootView.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a FrameLayout.
    return new FragmentSupportBinding((FrameLayout) view);
  }
}
