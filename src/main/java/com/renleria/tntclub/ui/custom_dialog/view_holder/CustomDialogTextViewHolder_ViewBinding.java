package com.renleria.tntclub.ui.custom_dialog.view_holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

/**
 * Binds the message row's text view. A missing view or a wrong type throws at construction.
 */
public class CustomDialogTextViewHolder_ViewBinding implements Unbinder {
  private CustomDialogTextViewHolder target;

  @UiThread
  public CustomDialogTextViewHolder_ViewBinding(CustomDialogTextViewHolder target, View source) {
    this.target = target;

    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message_text_view, "field 'messageTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDialogTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTextView = null;
  }
}
