/*
 * Puts the banner row's image view into PromoVotingBannerViewHolder at construction and clears it
 * again on unbind.
 */
package com.renleria.tntclub.screens.promo_voting.adapter.view_holder;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renleria.thtclub.R;
import com.renleria.tntclub.ui.AspectRatioImageView;

public class PromoVotingBannerViewHolder_ViewBinding implements Unbinder {
  private PromoVotingBannerViewHolder target;

  public PromoVotingBannerViewHolder_ViewBinding(PromoVotingBannerViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not an AspectRatioImageView,
    // so a layout mismatch fails at bind time.
    target.bannerImageView = Utils.findRequiredViewAsType(source, R.id.promo_voting_banner, "field 'bannerImageView'", AspectRatioImageView.class);
  }

  @Override
  public void unbind() {
    PromoVotingBannerViewHolder target = this.target;
    // Nulling target below marks the binding as used, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerImageView = null;
  }
}
