/*
 * Connects FeedPartnerButtonViewHolder to its inflated view. It looks up the required redirect
 * button, stores it in the holder's field and routes its clicks, through a debouncing listener, to
 * onRedirectButtonClick. unbind undoes both steps and may run only once per binding.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class FeedPartnerButtonViewHolder_ViewBinding implements Unbinder {
  private FeedPartnerButtonViewHolder target;

  private View view7f0a04fa;

  public FeedPartnerButtonViewHolder_ViewBinding(final FeedPartnerButtonViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.redirect_button, "field 'redirectButton' and method 'onRedirectButtonClick'");
    target.redirectButton = Utils.castView(view, R.id.redirect_button, "field 'redirectButton'", Button.class);
    view7f0a04fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedirectButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    FeedPartnerButtonViewHolder target = this.target;
    // target is nulled before the clean-up, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redirectButton = null;

    view7f0a04fa.setOnClickListener(null);
    view7f0a04fa = null;
  }
}
