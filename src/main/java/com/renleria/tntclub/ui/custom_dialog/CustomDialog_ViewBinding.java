/*
 * Connects CustomDialog's five view fields to views found by id under a given root view, and
 * clears them on unbind. The constructor looks up each id and casts the view to the field's type.
 * Utils.findRequiredView and castView throw, naming the quoted field, when a view is missing or
 * has the wrong type. unbind may succeed only once, because it drops the stored target.
 */
package com.renleria.tntclub.ui.custom_dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class CustomDialog_ViewBinding implements Unbinder {
  private CustomDialog target;

  @UiThread
  public CustomDialog_ViewBinding(CustomDialog target, View source) {
    this.target = target;

    target.titleTextView = Utils.castView(Utils.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'"), R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.messageRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.message_recycler_view, "field 'messageRecyclerView'"), R.id.message_recycler_view, "field 'messageRecyclerView'", RecyclerView.class);
    target.buttonLayout = Utils.castView(Utils.findRequiredView(source, R.id.button_layout, "field 'buttonLayout'"), R.id.button_layout, "field 'buttonLayout'", LinearLayout.class);
    target.positiveBtn = Utils.castView(Utils.findRequiredView(source, R.id.positive_btn, "field 'positiveBtn'"), R.id.positive_btn, "field 'positiveBtn'", TextView.class);
    target.negativeBtn = Utils.castView(Utils.findRequiredView(source, R.id.negative_btn, "field 'negativeBtn'"), R.id.negative_btn, "field 'negativeBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomDialog target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so a later unbind fails fast.
    this.target = null;

    target.titleTextView = null;
    target.messageRecyclerView = null;
    target.buttonLayout = null;
    target.positiveBtn = null;
    target.negativeBtn = null;
  }
}
