/*
 * Dialog cancel callback that reports a cancel to the wrapped rationale listener as onDone(false),
 * meaning the permission is not requested again.
 */
package com.renleria.tntclub.utils;

import android.content.DialogInterface;

import com.renleria.tntclub.core.photo_loading.PhotoLoadingHandler$1$$ExternalSyntheticLambda0;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
  public final DialogUtils.RationaleAlertListener listener;

  public DialogCancelListener(DialogUtils.RationaleAlertListener listener) {
    this.listener = listener;
  }

  /**
   * The listener must be a PhotoLoadingHandler$1$$ExternalSyntheticLambda0; any other
   * RationaleAlertListener makes the cast throw ClassCastException.
   */
  @Override
  public final void onCancel(DialogInterface dialog) {
    ((PhotoLoadingHandler$1$$ExternalSyntheticLambda0)listener).onDone(false);
  }
}
