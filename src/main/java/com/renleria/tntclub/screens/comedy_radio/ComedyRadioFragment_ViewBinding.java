/*
 * Finds the fragment's radio view by id when the binding is created and clears that field on
 * unbind.
 */
package com.renleria.tntclub.screens.comedy_radio;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class ComedyRadioFragment_ViewBinding implements Unbinder {
  private ComedyRadioFragment target;

  @UiThread
  public ComedyRadioFragment_ViewBinding(ComedyRadioFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks comedy_radio_view or if that view isn't a ComedyRadioUiView.
    target.comedyRadioView = Utils.findRequiredViewAsType(source, R.id.comedy_radio_view, "field 'comedyRadioView'", ComedyRadioUiView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComedyRadioFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comedyRadioView = null;
  }
}
