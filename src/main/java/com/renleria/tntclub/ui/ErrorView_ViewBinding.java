/*
 * Binds an ErrorView's layout views to its fields through ButterKnife. The constructor looks up
 * each required view by id, casts it to the field's type and assigns it, then reads one dimension
 * resource. unbind nulls the view fields and the stored target, and a second unbind throws. The
 * one-argument constructor searches the ErrorView itself for the views.
 */
package com.renleria.tntclub.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class ErrorView_ViewBinding implements Unbinder {
  private ErrorView target;

  @UiThread
  public ErrorView_ViewBinding(ErrorView target) {
    this(target, target);
  }

  @UiThread
  public ErrorView_ViewBinding(ErrorView target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent under source, and castView throws if the view
    // has another type. The quoted field names appear only in those error messages.
    target.errorTitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.error_view_errorTitleTextView, "field 'errorTitleTextView'"), R.id.error_view_errorTitleTextView, "field 'errorTitleTextView'", TextView.class);
    target.errorMessageTextView = Utils.castView(Utils.findRequiredView(source, R.id.error_view_errorMessageTextView, "field 'errorMessageTextView'"), R.id.error_view_errorMessageTextView, "field 'errorMessageTextView'", TextView.class);
    target.errorIconImageView = Utils.castView(Utils.findRequiredView(source, R.id.error_view_errorIconImageView, "field 'errorIconImageView'"), R.id.error_view_errorIconImageView, "field 'errorIconImageView'", ImageView.class);
    target.retryTextView = Utils.castView(Utils.findRequiredView(source, R.id.error_view_retryTextView, "field 'retryTextView'"), R.id.error_view_retryTextView, "field 'retryTextView'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Converted to whole pixels for the current display. unbind leaves this field alone because it
    // holds no view.
    target.imageViewMaxWidth = res.getDimensionPixelSize(R.dimen.error_view_image_view_max_width);
  }

  @Override
  public void unbind() {
    ErrorView target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorTitleTextView = null;
    target.errorMessageTextView = null;
    target.errorIconImageView = null;
    target.retryTextView = null;
  }
}
