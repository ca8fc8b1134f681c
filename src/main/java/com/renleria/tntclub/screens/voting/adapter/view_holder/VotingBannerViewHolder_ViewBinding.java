/*
 * Finds the banner row's image and its frame layout by id and stores them in the holder's fields;
 * unbind clears both.
 */
package com.renleria.tntclub.screens.voting.adapter.view_holder;

import android.view.View;
import android.widget.FrameLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renleria.thtclub.R;
import com.renleria.tntclub.ui.AspectRatioImageView;

public class VotingBannerViewHolder_ViewBinding implements Unbinder {
  private VotingBannerViewHolder target;

  public VotingBannerViewHolder_ViewBinding(VotingBannerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the view is missing or of another type.
    target.bannerImageView = Utils.findRequiredViewAsType(source, R.id.banner_image_view, "field 'bannerImageView'", AspectRatioImageView.class);
    target.votingBannerView = Utils.findRequiredViewAsType(source, R.id.voting_banner_view, "field 'votingBannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VotingBannerViewHolder target = this.target;
    // A second unbind throws, because the first one drops the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerImageView = null;
    target.votingBannerView = null;
  }
}
